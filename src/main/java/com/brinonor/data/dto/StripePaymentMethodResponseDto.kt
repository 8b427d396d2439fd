package com.brinonor.data.dto

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Every field is nullable and defaults to null, so callers must handle absence.
 */
data class StripePaymentMethodResponseDto(
    @JsonKey("methodId") val methodId: String? = null,
    @JsonKey("type") val type: String? = null,
    @JsonKey("last4") val last4: String? = null,
    @JsonKey("brand") val brand: String? = null,
    @JsonKey("created") val created: Long? = null
)
