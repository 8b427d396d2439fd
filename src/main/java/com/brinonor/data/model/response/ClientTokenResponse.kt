/*
 * Holds the clientToken value from a server response and sends it through a parcel as a single
 * string.
 */
package com.brinonor.data.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ClientTokenResponse(@SerializedName("clientToken") val clientToken: String) :
    Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(clientToken)
    }

    class Creator : Parcelable.Creator<ClientTokenResponse> {
        /**
         * Rebuilds the token from the one string written earlier; a null entry throws at the !!
         * instead of producing a response.
         */
        override fun createFromParcel(parcel: Parcel): ClientTokenResponse {
            return ClientTokenResponse(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ClientTokenResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Exposed as a static field so Android can find CREATOR by name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ClientTokenResponse> = Creator()
    }
}
