package com.brinonor.data.model.request

import com.google.gson.annotations.SerializedName as b_2

/**
 * Body of create-direct-jobs for a batch. An empty transcription type leaves the choice to the
 * server's default.
 */
data class DirectJobsRequestDto(
    @b_2("transcriptionType") val transcriptionType: String
)
