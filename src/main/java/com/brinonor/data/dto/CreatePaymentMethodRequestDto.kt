/*
 * Request body naming an upload batch, job type and payment method type, serialised by Gson under
 * the same key names.
 */
package com.brinonor.data.dto

import com.google.gson.annotations.SerializedName

data class CreatePaymentMethodRequestDto(
    @field:SerializedName("uploadBatchId")
    val uploadBatchId: String,
    @field:SerializedName("jobType")
    val jobType: String,
    @field:SerializedName("paymentMethodType")
    val paymentMethodType: String,
)
