package com.brinonor

import stubs.backend.BackendServer

/**
 * One backend stand-in for the tests of a run; the app's settings point at it before the app
 * first reads them.
 */
object TestBackend {
    val server: BackendServer by lazy {
        BackendServer().also {
            it.start()
            System.setProperty("brinonor.baseUrl", it.baseUrl)
            System.setProperty("brinonor.socketUrl", it.socketUrl)
        }
    }
}
