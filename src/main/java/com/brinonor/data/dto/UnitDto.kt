/*
 * Pairs an integer value with its unit type; either may be null.
 */
package com.brinonor.data.dto

import com.google.gson.annotations.SerializedName

data class UnitDto(
    @SerializedName("value") val value: Int? = null,
    @SerializedName("unitType") val unitType: String? = null

)
