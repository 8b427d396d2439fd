package com.brinonor.data.model.response

import com.google.gson.annotations.SerializedName as b_2

/**
 * Not Parcelable. The property name differs from its label, stripeClientSecret.
 */
data class CreatePaymentIntentResponseDto(
    @b_2("stripeClientSecret") val clientStripeIntentId: String,
)
