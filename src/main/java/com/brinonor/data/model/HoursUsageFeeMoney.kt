package com.brinonor.data.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Amount is in whole cents; both fields default to null.
 */
data class HoursUsageFeeMoney(
    @b_2("amountCents") var amountCents: Long? = null,
    @b_2("currency") var currency: String? = null
)
