package com.brinonor.data.dto

import com.google.gson.annotations.SerializedName as b_2

/**
 * Holds one required, non-null token and nothing else.
 */
data class DeleteRegistrationTokenRequestDto(
    @b_2("token")
    val token: String,
)
