package com.brinonor.data.dto

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * DTO for updating billing information.
 */
data class UpdateBillingRequestDto(
    @JsonKey("firstName")
    val firstName: String,

    @JsonKey("lastName")
    val lastName: String,

    @JsonKey("company")
    val company: String = "",

    @JsonKey("vatNumber")
    val vatNumber: String = "",

    @JsonKey("address")
    val address: AddressBillingRequestDto
)
