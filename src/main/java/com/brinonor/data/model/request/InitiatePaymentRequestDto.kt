package com.brinonor.data.model.request

import com.google.gson.annotations.SerializedName

/**
 * Body of initiate-payment for a batch: the kind of job being paid for, e.g. "perfect".
 */
data class InitiatePaymentRequestDto(
    @SerializedName("jobType") val jobType: String
)
