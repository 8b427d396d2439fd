package com.brinonor.data.model.request

import com.google.gson.annotations.SerializedName as b_2

/**
 * Body of the old (v1) login, sent after the v2 token request succeeds.
 */
data class LoginRequestApiV1(
    @b_2("email") val email: String,
    @b_2("password") val password: String
)
