/*
 * Reply to a record update that carries only a message, which is null when absent.
 */
package com.brinonor.data.dto

import com.google.gson.annotations.SerializedName

data class UpdateRecordResponseDto(
    @SerializedName("message")
    val message: String? = null
)
