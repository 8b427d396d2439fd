/*
 * Request body that identifies a record by id and supplies its display file name and notes.
 */
package com.brinonor.data.dto

import com.google.gson.annotations.SerializedName

data class UpdateRecordRequestDto(
    @SerializedName("audioDisplayFileName")
    val audioDisplayFileName: String,
    @SerializedName("notes")
    val notes: String,
    @SerializedName("recordId")
    val recordId: String
)
