package com.brinonor.data.dto

import com.google.gson.annotations.SerializedName as JsonName

/*
 * Data class representing the response from the perfect price after VAT API call.
 */
data class PerfectPriceAfterVatResponseDto(
    @field:JsonName("_id") val id: String? = null,
    @field:JsonName("created") val created: Long? = null,
    @field:JsonName("transcriptionType") val transcriptionType: String? = null,
    @field:JsonName("jobType") val jobType: String? = null,
    @field:JsonName("jobOptions") val jobOptions: JobOptionsDto? = null,
    @field:JsonName("country") val country: String? = null,
    @field:JsonName("language") val language: String? = null,
    @field:JsonName("enabled") val enabled: Boolean? = null,
    @field:JsonName("unit") val unit: UnitDto? = null,
    @field:JsonName("price") val price: PriceDto? = null,
    @field:JsonName("minimumUnitPerJobRequest") val minimumUnitPerJobRequest: MinimumUnitPerJobRequestDto? = null,
    @field:JsonName("client") val client: String? = null,
    @field:JsonName("targetLanguage") val targetLanguage: String? = null,
    @field:JsonName("uploadBatchId") val uploadBatchId: String? = null
)
