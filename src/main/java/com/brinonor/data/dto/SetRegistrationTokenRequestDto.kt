/*
 * Request body serialized to JSON with the single key newToken, which carries the new registration
 * token.
 */
package com.brinonor.data.dto

import com.google.gson.annotations.SerializedName

data class SetRegistrationTokenRequestDto(
    @field:SerializedName("newToken")
    val newToken: String
)
