package com.brinonor.data.dto

import com.google.gson.annotations.SerializedName as b_2

/**
 * All three values are required, non-null strings sent under these keys.
 */
data class CreatePaymentMethodRequestDto(
    @field:b_2("uploadBatchId")
    val uploadBatchId: String,
    @field:b_2("jobType")
    val jobType: String,
    @field:b_2("paymentMethodType")
    val paymentMethodType: String,
)
