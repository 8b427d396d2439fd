package com.brinonor.data.model

import com.google.gson.annotations.SerializedName as JsonName

/**
 * fixedFeeMoney is a String here but a FixedFeeMoney in PlansAndPrices, under the same JSON key.
 */
data class PricePerHour(
    @JsonName("hoursUsageFeeMoney")
    var hoursUsageFeeMoney: HoursUsageFeeMoney? = HoursUsageFeeMoney(),
    @JsonName("fixedFeeMoney")
    var fixedFeeMoney: String? = null
)
