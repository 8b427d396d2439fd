package com.brinonor.data.model.request

import com.google.gson.annotations.SerializedName as b_2

/**
 * Body of initiate-payment for a batch: the kind of job being paid for, e.g. "perfect".
 */
data class InitiatePaymentRequestDto(
    @b_2("jobType") val jobType: String
)
