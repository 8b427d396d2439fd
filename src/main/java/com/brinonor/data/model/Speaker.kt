/*
 * Pairs a speaker id and name mapped by Gson, and makes the pair Parcelable so TranscriptItem can
 * embed it in its own parcel.
 */
package com.brinonor.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Speaker(
        @SerializedName("spkid") val spkid: String,
        @SerializedName("name") val name: String
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Speaker> {
        override fun createFromParcel(parcel: Parcel): Speaker {
            return Speaker(parcel)
        }

        override fun newArray(size: Int): Array<Speaker?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads spkid then name, matching writeToParcel; a null string throws at the !!.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here fixes the parcel layout.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(spkid)
        parcel.writeString(name)
    }
}
