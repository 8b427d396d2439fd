/*
 * Gson-mapped job record whose fields stay null when missing from the JSON, made Parcelable to
 * travel between Android components.
 */
package com.brinonor.data.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

/**
 * Parcelize generates the Parcel writing and CREATOR code from these constructor properties.
 */
@Parcelize
data class RecordingDetailsJobDto(
    @field:SerializedName("id") val id: String? = null,
    @field:SerializedName("status") val status: String? = null,
    @field:SerializedName("deadline") val deadline: Long? = null,
    @field:SerializedName("jobType") val jobType: String? = null,
    @field:SerializedName("jobOptions") val jobOptions: RecordingDetailsJobOptionsDto? = null
) : Parcelable
