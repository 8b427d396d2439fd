/*
 * Runtime exception carrying status, error, message and path strings; each defaults to empty.
 */
package com.brinonor.data.network

class ApiException(
    val status: String? = "",
    val error: String? = "",
    override val message: String? = "",
    val path: String? = "",
) : RuntimeException(message)
