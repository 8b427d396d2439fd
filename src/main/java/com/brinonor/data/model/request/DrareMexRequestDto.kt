package com.brinonor.data.model.request

import com.brinonor.data.dto.JobOptionsDto
import com.google.gson.annotations.SerializedName as b_2

/**
 * Body of create-perfect-jobs for a batch: the options of the human transcription
 * (style, turnaround time, burnt-in subtitles).
 */
data class DrareMexRequestDto(
    @b_2("jobOptions") val jobOptions: JobOptionsDto
)
