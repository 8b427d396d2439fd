/*
 * Request body for a profile update, serialized by Gson under the annotated names.
 */
package com.brinonor.data.dto

import com.google.gson.annotations.SerializedName

/**
 * Only sectorCode may be null; every other field needs a non-null string.
 */
data class UpdateUserProfileDtoRequest(
    @SerializedName("sectorCode")
    val sectorCode: String?,
    @SerializedName("countryCode")
    val countryCode: String,
    @SerializedName("language")
    val language: String,
    @SerializedName("firstName")
    val firstName: String,
    @SerializedName("lastName")
    val lastName: String,
    @SerializedName("userName")
    val userName: String
)
