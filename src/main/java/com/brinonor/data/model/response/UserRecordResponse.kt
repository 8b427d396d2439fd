/*
 * Pairs a status string with a UserRecord, both read from JSON by Gson, and can be passed between
 * Android components as a Parcelable.
 */
package com.brinonor.data.model.response

import android.os.Parcelable
import com.brinonor.data.model.UserRecord
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class UserRecordResponse(
    @SerializedName("status")
    val status: String,
    @SerializedName("userRecord")
    val userRecord: UserRecord
) : Parcelable
