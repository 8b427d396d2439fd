/*
 * Holds one country code from the server, parcelled as a single string that the nested Creator
 * reads back.
 */
package com.brinonor.data.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CountryCodeResponse(
    @SerializedName("countryCode") val countryCode: String,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(countryCode)
    }

    class Creator : Parcelable.Creator<CountryCodeResponse> {
        /**
         * The code is required: a null string in the parcel fails at the !!.
         */
        override fun createFromParcel(parcel: Parcel): CountryCodeResponse {
            return CountryCodeResponse(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<CountryCodeResponse?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        /**
         * Static CREATOR field that Android's parcel machinery uses to rebuild the response.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CountryCodeResponse> = Creator()
    }
}
