/*
 * Wraps a single download URL returned by the server and parcels it as one string.
 */
package com.brinonor.data.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AudioLinkResponse(
    @SerializedName("downloadUrl") val downloadUrl: String,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(downloadUrl)
    }

    class Creator : Parcelable.Creator<AudioLinkResponse> {
        /**
         * Reads back the one string written by writeToParcel; a null there makes the !! throw
         * NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): AudioLinkResponse {
            return AudioLinkResponse(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<AudioLinkResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AudioLinkResponse> = Creator()
    }
}
