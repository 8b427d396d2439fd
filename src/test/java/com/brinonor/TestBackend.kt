package com.brinonor

import stubs.backend.BackendServer

/**
 * One backend stand-in for the tests of a run; the app's settings point at it before the app
 * first reads them.
 */
object TestBackend {
    val server: BackendServer by lazy {
        BackendServer().also {
            // A run that names the backend's address in advance gets it on that port.
            it.start(System.getProperty("brinonor.baseUrl")?.let { url -> java.net.URI(url).port.takeIf { port -> port > 0 } } ?: 0)
            System.setProperty("brinonor.baseUrl", it.baseUrl)
            System.setProperty("brinonor.socketUrl", it.socketUrl)
        }
    }
}
