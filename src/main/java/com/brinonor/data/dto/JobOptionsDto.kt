/*
 * Optional job settings sent as JSON; each field is nullable and defaults to null, so a setting
 * the caller leaves out stays null.
 */
package com.brinonor.data.dto

import com.google.gson.annotations.SerializedName

data class JobOptionsDto(
        @SerializedName("transcriptionStyle")
        val transcriptionStyle: String? = null,
        @SerializedName("turnaroundTime")
        val turnaroundTime: String? = null,
        @SerializedName("burnInSubtitles")
        val burnInSubtitles: Boolean? = null,
)
