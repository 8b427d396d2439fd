/*
 * Mutable Gson model of an amount in cents and a currency, either left null when absent.
 */
package com.brinonor.data.model

import com.google.gson.annotations.SerializedName

data class HoursUsageFeeMoney(
    @SerializedName("amountCents") var amountCents: Long? = null,
    @SerializedName("currency") var currency: String? = null
)
