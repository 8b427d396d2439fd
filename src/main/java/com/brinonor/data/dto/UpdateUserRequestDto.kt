/*
 * Gson request body for updating a user; each property maps to its annotated JSON key, and only
 * sectorCode may be null.
 */
package com.brinonor.data.dto

import com.google.gson.annotations.SerializedName

data class UpdateUserRequestDto(
    @SerializedName("sectorCode") var sectorCode: String?,
    @SerializedName("countryCode") var countryCode: String,
    @SerializedName("language") var language: String,
    @SerializedName("userName") var userName: String,
    @SerializedName("password") var password: String
)
