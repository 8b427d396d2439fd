package com.brinonor.data.model.response

import zg.b_2

/**
 * Not Parcelable. The property name differs from its label, stripeClientSecret.
 */
data class CreatePaymentIntentResponseDto(
    @b_2("stripeClientSecret") val clientStripeIntentId: String,
)
