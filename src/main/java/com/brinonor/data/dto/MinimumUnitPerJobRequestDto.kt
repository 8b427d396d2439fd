/*
 * Request body that pairs a numeric value with a unit type for Gson.
 */
package com.brinonor.data.dto

import com.google.gson.annotations.SerializedName

data class MinimumUnitPerJobRequestDto(
    @SerializedName("value")
    val value: Int? = null,
    @SerializedName("unitType")
    val unitType: String? = null
)
