/*
 * Holds one timed word (text, start, end, duration, conf and a pristine flag), filled by Gson from
 * the JSON keys in the annotations, and passes it through an Android Parcel. writeToParcel and
 * Creator.createFromParcel must handle the fields in the same order. CREATOR is the static field
 * Android looks up to rebuild the object.
 */
package com.brinonor.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Word(
    @SerializedName("text") val text: String,
    @SerializedName("start") val start: Double,
    @SerializedName("end") val end: Double,
    @SerializedName("duration") val duration: Double,
    @SerializedName("conf") val conf: Double,
    @SerializedName("pristine") val pristine: Boolean
) : Parcelable
{
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(text)
        out.writeDouble(start)
        out.writeDouble(end)
        out.writeDouble(duration)
        out.writeDouble(conf)
        // The Boolean is stored as an Int, 1 for true and 0 for false, because the Creator reads
        // it back with readInt() != 0.
        out.writeInt(if (pristine) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Word> {
        override fun createFromParcel(parcel: Parcel): Word {
            // Reads in exactly the write order. If the parcel holds a null for text, the !! throws
            // a NullPointerException.
            return Word(
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Word?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Word> = Creator()
    }
}
