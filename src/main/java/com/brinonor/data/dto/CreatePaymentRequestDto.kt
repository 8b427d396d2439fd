package com.brinonor.data.dto

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is non-null and has no default, so callers must supply all five values.
 */
data class CreatePaymentRequestDto(
    @b_2("apiKey")
    val apiKey: String,
    @b_2("uploadBatchId")
    val uploadBatchId: String,
    @b_2("jobType")
    val jobType: String,
    @b_2("savingCard")
    val savingCard: Boolean,
    @b_2("paymentMethodType")
    val paymentMethodType: String,
)
