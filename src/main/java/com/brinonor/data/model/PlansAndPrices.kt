package com.brinonor.data.model

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Every field defaults to null except hoursUsageFeeMoney, which starts as an empty
 * HoursUsageFeeMoney when that argument is omitted. Every type is still nullable, so callers need
 * null checks. Id is bound to the "_id" key.
 */
data class PlansAndPrices(
    @JsonName("_id")
    var Id: String? = null,
    @JsonName("created")
    var created: Long? = null,
    @JsonName("product")
    var product: String? = null,
    @JsonName("code")
    var code: String? = null,
    @JsonName("name")
    var name: String? = null,
    @JsonName("country")
    var country: String? = null,
    @JsonName("description")
    var description: String? = null,
    @JsonName("status")
    var status: String? = null,
    @JsonName("interval")
    var interval: String? = null,
    @JsonName("fixedFee")
    var fixedFee: Long? = null,
    @JsonName("hoursUsageFee")
    var hoursUsageFee: Long? = null,
    @JsonName("fixedFeeMoney")
    var fixedFeeMoney: FixedFeeMoney? = null,
    @JsonName("hoursUsageFeeMoney")
    var hoursUsageFeeMoney: HoursUsageFeeMoney? = HoursUsageFeeMoney(),
    @JsonName("hoursIncluded")
    var hoursIncluded: Long? = null,
    @JsonName("minimumDurationMonths")
    var minimumDurationMonths: Long? = null,
    @JsonName("ranking")
    var ranking: Long? = null,
    @JsonName("balanceExpires")
    var balanceExpires: Boolean? = null,
    @JsonName("active")
    var active: Boolean? = null
)
