/*
 * Gson-mapped price: integer amount in cents plus currency, each null when absent.
 */
package com.brinonor.data.dto

import com.google.gson.annotations.SerializedName

data class PriceDto(
    @field:SerializedName("amountCents") val amountCents: Int? = null,
    @field:SerializedName("currency") val currency: String? = null
)
