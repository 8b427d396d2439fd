/*
 * Gson-mapped money amount as a Long cent count plus a currency, both nullable and mutable.
 */
package com.brinonor.data.model

import com.google.gson.annotations.SerializedName

data class FixedFeeMoney(
    @SerializedName("amountCents")
    var amountCents: Long? = null,
    @SerializedName("currency")
    var currency: String? = null,
)
