package com.brinonor.data.model.request

import com.google.gson.annotations.SerializedName

/**
 * Body of the old (v1) login, sent after the v2 token request succeeds.
 */
data class LoginRequestApiV1(
    @SerializedName("email") val email: String,
    @SerializedName("password") val password: String
)
