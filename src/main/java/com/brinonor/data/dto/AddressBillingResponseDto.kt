/*
 * Billing address read from a response; every field is nullable and defaults to null, so absent
 * keys stay null, and line1/line2 map to firstAddress/secondAddress.
 */
package com.brinonor.data.dto

import com.google.gson.annotations.SerializedName

data class AddressBillingResponseDto(
    @field:SerializedName("city")
    val city: String? = null,
    @field:SerializedName("country")
    val country: String? = null,
    @field:SerializedName("line1")
    val firstAddress: String? = null,
    @field:SerializedName("line2")
    val secondAddress: String? = null,
    @field:SerializedName("postalCode")
    val postalCode: String? = null,
    @field:SerializedName("state")
    val state: String? = null,
)
