package com.brinonor.data.dto

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field defaults to null, so an absent value stays null, never false or zero.
 */
data class VatMethodBillingResponseDto(
    @b_2("vatIncluded")
    val vatIncluded: Boolean? = null,
    @b_2("vatPercentage")
    val vatPercentage: Int? = null,
    @b_2("countryVat")
    val countryVat: Int? = null
)
