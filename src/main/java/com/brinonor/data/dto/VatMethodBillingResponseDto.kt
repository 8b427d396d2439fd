/*
 * Gson-mapped VAT billing response; all three fields are nullable and stay null when their JSON
 * keys are missing.
 */
package com.brinonor.data.dto

import com.google.gson.annotations.SerializedName

data class VatMethodBillingResponseDto(
    @SerializedName("vatIncluded")
    val vatIncluded: Boolean? = null,
    @SerializedName("vatPercentage")
    val vatPercentage: Int? = null,
    @SerializedName("countryVat")
    val countryVat: Int? = null
)
