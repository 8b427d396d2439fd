package com.brinonor.data.dto

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field defaults to null, so missing keys are allowed; line1 maps to firstAddress.
 */
data class AddressBillingResponseDto(
    @field:b_2("city")
    val city: String? = null,
    @field:b_2("country")
    val country: String? = null,
    @field:b_2("line1")
    val firstAddress: String? = null,
    @field:b_2("line2")
    val secondAddress: String? = null,
    @field:b_2("postalCode")
    val postalCode: String? = null,
    @field:b_2("state")
    val state: String? = null,
)
