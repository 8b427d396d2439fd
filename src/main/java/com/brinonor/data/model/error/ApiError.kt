/*
 * Carries the four string fields of an error body, mapped by Gson from the status, error, message
 * and path keys, and passes it through an Android Parcel. Writing and reading use the same order.
 * Because all four fields share one type, swapping the order on one side would silently swap their
 * values rather than fail.
 */
package com.brinonor.data.model.error

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ApiError (
    @SerializedName("status") val status: String,
    @SerializedName("error") val error: String,
    @SerializedName("message") val message: String,
    @SerializedName("path") val path: String
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(status)
        out.writeString(error)
        out.writeString(message)
        out.writeString(path)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ApiError> {
        override fun createFromParcel(parcel: Parcel): ApiError {
            // A null string in the parcel makes the matching !! throw a NullPointerException.
            return ApiError(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ApiError?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ApiError> = Creator()
    }
}
