package com.brinonor.data.model.request

import com.brinonor.data.dto.JobOptionsDto
import com.google.gson.annotations.SerializedName

/**
 * Body of create-perfect-jobs for a batch: the options of the human transcription
 * (style, turnaround time, burnt-in subtitles).
 */
data class DrareMexRequestDto(
    @SerializedName("jobOptions") val jobOptions: JobOptionsDto
)
