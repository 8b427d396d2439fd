package com.brinonor.data.dto

import com.google.gson.annotations.SerializedName as b_2

/**
 * The address property is sent under the key line1.
 */
data class AddressBillingRequestDto(
    @field:b_2("city")
    val city: String,
    @field:b_2("country")
    val country: String,
    @field:b_2("line1")
    val address: String,
    @field:b_2("postalCode")
    val postalCode: String,
)
