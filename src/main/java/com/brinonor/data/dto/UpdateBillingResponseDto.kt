package com.brinonor.data.dto

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Both fields default to null, so data and message may be absent.
 */
data class UpdateBillingResponseDto(
    @JsonKey("data")
    val data: DataBillingResponseDto? = null,
    @JsonKey("message")
    val message: String? = null
)
