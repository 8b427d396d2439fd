/*
 * Models a payment method read from JSON by Gson, with one property per serialized key.
 */
package com.brinonor.data.dto

import com.google.gson.annotations.SerializedName

/**
 * A key missing from the JSON leaves its field null.
 */
data class StripePaymentMethodResponseDto(
    @SerializedName("methodId") val methodId: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("last4") val last4: String? = null,
    @SerializedName("brand") val brand: String? = null,
    @SerializedName("created") val created: Long? = null
)
