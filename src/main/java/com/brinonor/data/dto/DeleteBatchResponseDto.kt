package com.brinonor.data.dto

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import com.google.gson.annotations.SerializedName as b_2

/**
 * The counts default to 0 but stay nullable, so readers must handle both null and 0.
 */
@Parcelize
data class DeleteBatchResponseDto(
        @b_2("processedRequests")
        val processedRequests: Int? = 0,
        @b_2("message")
        val message: List<MessageResponseDto>? = null,
        @b_2("batchSize")
        val batchSize: Int? = 0,
) : Parcelable
