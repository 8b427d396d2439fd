package com.brinonor.data.dto

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Amount is in cents, not whole units; every field defaults to null.
 */
data class PriceDto(
    @field:JsonName("amountCents") val amountCents: Int? = null,
    @field:JsonName("currency") val currency: String? = null
)
