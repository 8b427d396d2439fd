/*
 * Holds one plan record that Gson parses from JSON, filling each property from the key in its
 * @SerializedName annotation, so the JSON "_id" key lands in Id. Every property is mutable and
 * nullable, so callers must handle missing values.
 */
package com.brinonor.data.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor that Gson can
 * use. Keys missing from the JSON then keep these defaults, so hoursUsageFeeMoney starts as an
 * empty HoursUsageFeeMoney rather than null.
 */
data class PlansAndPrices(
    @SerializedName("_id")
    var Id: String? = null,
    @SerializedName("created")
    var created: Long? = null,
    @SerializedName("product")
    var product: String? = null,
    @SerializedName("code")
    var code: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("country")
    var country: String? = null,
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("status")
    var status: String? = null,
    @SerializedName("interval")
    var interval: String? = null,
    @SerializedName("fixedFee")
    var fixedFee: Long? = null,
    @SerializedName("hoursUsageFee")
    var hoursUsageFee: Long? = null,
    @SerializedName("fixedFeeMoney")
    var fixedFeeMoney: FixedFeeMoney? = null,
    @SerializedName("hoursUsageFeeMoney")
    var hoursUsageFeeMoney: HoursUsageFeeMoney? = HoursUsageFeeMoney(),
    @SerializedName("hoursIncluded")
    var hoursIncluded: Long? = null,
    @SerializedName("minimumDurationMonths")
    var minimumDurationMonths: Long? = null,
    @SerializedName("ranking")
    var ranking: Long? = null,
    @SerializedName("balanceExpires")
    var balanceExpires: Boolean? = null,
    @SerializedName("active")
    var active: Boolean? = null
)
