/*
 * Holds two price fields that Gson parses from JSON; fixedFeeMoney is a plain String here.
 */
package com.brinonor.data.model

import com.google.gson.annotations.SerializedName

data class PricePerHour(
    @SerializedName("hoursUsageFeeMoney")
    var hoursUsageFeeMoney: HoursUsageFeeMoney? = HoursUsageFeeMoney(),
    @SerializedName("fixedFeeMoney")
    var fixedFeeMoney: String? = null
)
