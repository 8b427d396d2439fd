package com.brinonor.data.model.request

import com.google.gson.annotations.SerializedName as b_2

/**
 * Body of the v2 token request. The same credentials are later sent on to the v1 login.
 */
data class LoginRequest(
    @b_2("emailOrUsername") val emailOrUsername: String,
    @b_2("password") val password: String
)
