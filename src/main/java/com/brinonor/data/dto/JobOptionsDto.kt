package com.brinonor.data.dto

import com.google.gson.annotations.SerializedName as b_2

/**
 * All options default to null. For burnInSubtitles, null stays distinct from false.
 */
data class JobOptionsDto(
        @b_2("transcriptionStyle")
        val transcriptionStyle: String? = null,
        @b_2("turnaroundTime")
        val turnaroundTime: String? = null,
        @b_2("burnInSubtitles")
        val burnInSubtitles: Boolean? = null,
)
