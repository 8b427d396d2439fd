package com.brinonor.data.dto

import com.google.gson.annotations.SerializedName

/*
 * Data class representing the response from the perfect price after VAT API call.
 */
data class PerfectPriceAfterVatResponseDto(
    @field:SerializedName("_id") val id: String? = null,
    @field:SerializedName("created") val created: Long? = null,
    @field:SerializedName("transcriptionType") val transcriptionType: String? = null,
    @field:SerializedName("jobType") val jobType: String? = null,
    @field:SerializedName("jobOptions") val jobOptions: JobOptionsDto? = null,
    @field:SerializedName("country") val country: String? = null,
    @field:SerializedName("language") val language: String? = null,
    @field:SerializedName("enabled") val enabled: Boolean? = null,
    @field:SerializedName("unit") val unit: UnitDto? = null,
    @field:SerializedName("price") val price: PriceDto? = null,
    @field:SerializedName("minimumUnitPerJobRequest") val minimumUnitPerJobRequest: MinimumUnitPerJobRequestDto? = null,
    @field:SerializedName("client") val client: String? = null,
    @field:SerializedName("targetLanguage") val targetLanguage: String? = null,
    @field:SerializedName("uploadBatchId") val uploadBatchId: String? = null
)
