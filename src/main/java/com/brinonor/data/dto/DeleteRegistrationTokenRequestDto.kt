/*
 * Request body naming the single registration token to delete.
 */
package com.brinonor.data.dto

import com.google.gson.annotations.SerializedName

data class DeleteRegistrationTokenRequestDto(
    @SerializedName("token")
    val token: String,
)
