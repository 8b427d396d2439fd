package com.brinonor.data.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as JsonName

/**
 * Parcelize generates the Parcel code, so the nested job options type must also be Parcelable.
 */
@Parcelize
data class RecordingDetailsJobDto(
    @field:JsonName("id") val id: String? = null,
    @field:JsonName("status") val status: String? = null,
    @field:JsonName("deadline") val deadline: Long? = null,
    @field:JsonName("jobType") val jobType: String? = null,
    @field:JsonName("jobOptions") val jobOptions: RecordingDetailsJobOptionsDto? = null
) : Parcelable
