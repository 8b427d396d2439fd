/*
 * Billing address request body that Gson serialises under the given names, with address sent as
 * line1.
 */
package com.brinonor.data.dto

import com.google.gson.annotations.SerializedName

data class AddressBillingRequestDto(
    @field:SerializedName("city")
    val city: String,
    @field:SerializedName("country")
    val country: String,
    @field:SerializedName("line1")
    val address: String,
    @field:SerializedName("postalCode")
    val postalCode: String,
)
