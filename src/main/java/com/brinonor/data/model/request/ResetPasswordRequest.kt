package com.brinonor.data.model.request

import com.google.gson.annotations.SerializedName

/**
 * Body of the password recovery request: the account's email address.
 */
data class ResetPasswordRequest(
    @SerializedName("email") val email: String
)
