/*
 * Request body for creating a payment, with each value written to JSON under its annotated key;
 * every field is non-null, so the caller must supply all five.
 */
package com.brinonor.data.dto

import com.google.gson.annotations.SerializedName

data class CreatePaymentRequestDto(
    @SerializedName("apiKey")
    val apiKey: String,
    @SerializedName("uploadBatchId")
    val uploadBatchId: String,
    @SerializedName("jobType")
    val jobType: String,
    @SerializedName("savingCard")
    val savingCard: Boolean,
    @SerializedName("paymentMethodType")
    val paymentMethodType: String,
)
