package com.brinonor.data.dto

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Only sectorCode is nullable, but without a default it must still be passed.
 */
data class UpdateUserProfileDtoRequest(
    @JsonKey("sectorCode")
    val sectorCode: String?,
    @JsonKey("countryCode")
    val countryCode: String,
    @JsonKey("language")
    val language: String,
    @JsonKey("firstName")
    val firstName: String,
    @JsonKey("lastName")
    val lastName: String,
    @JsonKey("userName")
    val userName: String
)
