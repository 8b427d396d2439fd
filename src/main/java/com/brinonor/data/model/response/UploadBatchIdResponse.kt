/*
 * Holds the upload batch id that Gson reads from JSON, and can be passed as a Parcelable.
 */
package com.brinonor.data.model.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class UploadBatchIdResponse(
    @SerializedName("uploadBatchId")
    val uploadBatchId: String
) : Parcelable
