/*
 * Holds a recording job's transcription style, turnaround time and subtitle burn-in flag. Gson
 * fills it by the JSON key names, and the object can travel between Android components as a
 * Parcelable. The Parcel constructor must read the fields in the order writeToParcel writes them:
 * two strings, then a presence int and, when that int is 1, the boolean as an int.
 */
package com.brinonor.data.dto

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RecordingDetailsJobOptionsDto(@field:SerializedName("transcriptionStyle") val transcriptionStyle: String? = null, @field:SerializedName("turnaroundTime") val turnaroundTime: String? = null, @field:SerializedName("burnInSubtitles") val burnInSubtitles: Boolean?=null) : Parcelable {
    // Nullable values are read as a presence flag followed by the value
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(transcriptionStyle)
            writeString(turnaroundTime)
            // A null flag writes only the 0 marker, so the reader skips the second int. For
            // example, false is written as 1 then 0, and true as 1 then 1.
            if (burnInSubtitles == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (burnInSubtitles) 1 else 0)
            }
        }
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RecordingDetailsJobOptionsDto> {
        override fun createFromParcel(parcel: Parcel): RecordingDetailsJobOptionsDto {
            return RecordingDetailsJobOptionsDto(parcel)
        }

        override fun newArray(size: Int): Array<RecordingDetailsJobOptionsDto?> {
            return arrayOfNulls(size)
        }
    }
}
