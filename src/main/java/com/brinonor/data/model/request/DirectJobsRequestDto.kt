package com.brinonor.data.model.request

import com.google.gson.annotations.SerializedName

/**
 * Body of create-direct-jobs for a batch. An empty transcription type leaves the choice to the
 * server's default.
 */
data class DirectJobsRequestDto(
    @SerializedName("transcriptionType") val transcriptionType: String
)
