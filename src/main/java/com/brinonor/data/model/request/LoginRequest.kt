package com.brinonor.data.model.request

import com.google.gson.annotations.SerializedName

/**
 * Body of the v2 token request. The same credentials are later sent on to the v1 login.
 */
data class LoginRequest(
    @SerializedName("emailOrUsername") val emailOrUsername: String,
    @SerializedName("password") val password: String
)
