package com.brinonor.data.dto

import json.JsonKey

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
