package com.brinonor.data.model.request

import com.google.gson.annotations.SerializedName as b_2

/**
 * Body of the password recovery request: the account's email address.
 */
data class ResetPasswordRequest(
    @b_2("email") val email: String
)
