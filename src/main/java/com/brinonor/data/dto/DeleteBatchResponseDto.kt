/*
 * Result of a batch delete, read from JSON, with processed-request and batch-size counts plus
 * messages; @Parcelize lets it travel in Android bundles and intents.
 */
package com.brinonor.data.dto

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import com.google.gson.annotations.SerializedName

@Parcelize
data class DeleteBatchResponseDto(
        @SerializedName("processedRequests")
        val processedRequests: Int? = 0,
        @SerializedName("message")
        val message: List<MessageResponseDto>? = null,
        @SerializedName("batchSize")
        val batchSize: Int? = 0,
) : Parcelable
