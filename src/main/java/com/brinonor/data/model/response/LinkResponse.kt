/*
 * Holds a download URL from a link response and parcels it as one string, the same layout as
 * AudioLinkResponse.
 */
package com.brinonor.data.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LinkResponse(
    @SerializedName("downloadUrl") val downloadUrl: String,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(downloadUrl)
    }

    class Creator : Parcelable.Creator<LinkResponse> {
        override fun createFromParcel(parcel: Parcel): LinkResponse {
            // A null string in the parcel makes the !! throw rather than build a response.
            return LinkResponse(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<LinkResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Static, as Android's Parcelable lookup requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<LinkResponse> = Creator()
    }
}
