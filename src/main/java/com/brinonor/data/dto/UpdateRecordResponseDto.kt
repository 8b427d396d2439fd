package com.brinonor.data.dto

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Holds only an optional message, which defaults to null when absent.
 */
data class UpdateRecordResponseDto(
    @JsonKey("message")
    val message: String? = null
)
