package com.brinonor.data.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * The amount is whole cents in a Long, so there are no fractions; either field may be null.
 */
data class FixedFeeMoney(
    @b_2("amountCents")
    var amountCents: Long? = null,
    @b_2("currency")
    var currency: String? = null,
)
