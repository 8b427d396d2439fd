/*
 * Wraps a single message string from a JSON reply and makes it Parcelable. writeToParcel writes
 * the one string, and the Parcel constructor reads it back; it throws if a null was written.
 */
package com.brinonor.data.model.response

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import com.google.gson.annotations.SerializedName

data class MessageResponse(
    @SerializedName("message")
    val message: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
    }

    constructor(parcel: Parcel) : this(
        parcel.readString()!!
    )

    companion object CREATOR : Creator<MessageResponse> {
        override fun createFromParcel(parcel: Parcel): MessageResponse {
            return MessageResponse(parcel)
        }

        override fun newArray(size: Int): Array<MessageResponse?> {
            return arrayOfNulls(size)
        }
    }
}
