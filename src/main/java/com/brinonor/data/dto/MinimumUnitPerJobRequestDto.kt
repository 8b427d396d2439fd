package com.brinonor.data.dto

import com.google.gson.annotations.SerializedName as b_2

/**
 * Defaults are null rather than 0 or empty, and this class is not Parcelable.
 */
data class MinimumUnitPerJobRequestDto(
    @b_2("value")
    val value: Int? = null,
    @b_2("unitType")
    val unitType: String? = null
)
