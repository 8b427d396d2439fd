package com.brinonor.data.dto

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Both fields are nullable and default to null; check each before use.
 */
data class UnitDto(
    @JsonKey("value") val value: Int? = null,
    @JsonKey("unitType") val unitType: String? = null

)
