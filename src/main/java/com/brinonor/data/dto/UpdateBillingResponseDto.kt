/*
 * Reply to a billing update: optional billing data and a message, each null when absent.
 */
package com.brinonor.data.dto

import com.google.gson.annotations.SerializedName

data class UpdateBillingResponseDto(
    @SerializedName("data")
    val data: DataBillingResponseDto? = null,
    @SerializedName("message")
    val message: String? = null
)
