/*
 * Maps the JSON key stripeClientSecret onto clientStripeIntentId; not Parcelable.
 */
package com.brinonor.data.model.response

import com.google.gson.annotations.SerializedName

data class CreatePaymentIntentResponseDto(
    @SerializedName("stripeClientSecret") val clientStripeIntentId: String,
)
