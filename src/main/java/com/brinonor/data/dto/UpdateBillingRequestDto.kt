package com.brinonor.data.dto

import com.google.gson.annotations.SerializedName

/**
 * DTO for updating billing information.
 */
data class UpdateBillingRequestDto(
    @SerializedName("firstName")
    val firstName: String,

    @SerializedName("lastName")
    val lastName: String,

    @SerializedName("company")
    val company: String = "",

    @SerializedName("vatNumber")
    val vatNumber: String = "",

    @SerializedName("address")
    val address: AddressBillingRequestDto
)
