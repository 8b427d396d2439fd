package com.brinonor.data.dto

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * No field has a default, so all three must always be supplied.
 */
data class UpdateRecordRequestDto(
    @JsonKey("audioDisplayFileName")
    val audioDisplayFileName: String,
    @JsonKey("notes")
    val notes: String,
    @JsonKey("recordId")
    val recordId: String
)
