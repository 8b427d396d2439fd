/*
 * Bundles a recording's path, oldName, name, speaker count, language, notes and duration into one
 * Parcelable value. The parcel holds three strings, an int, two strings and a long, in that order,
 * on both read and write.
 */
package com.brinonor.data.model

import android.os.Parcel
import android.os.Parcelable

data class TempRecording(
    val path: String,
    val oldName: String,
    val name: String,
    val numberOfSpeakers: Int,
    val language: String,
    val recordingNotes: String,
    val duration: Long
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<TempRecording> {
        override fun createFromParcel(parcel: Parcel): TempRecording {
            return TempRecording(parcel)
        }

        override fun newArray(size: Int): Array<TempRecording?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Each read must use the same type as its matching write; swapping readInt and readString here
     * would shift every later field.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readLong()
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(path)
        parcel.writeString(oldName)
        parcel.writeString(name)
        parcel.writeInt(numberOfSpeakers)
        parcel.writeString(language)
        parcel.writeString(recordingNotes)
        parcel.writeLong(duration)
    }
}
