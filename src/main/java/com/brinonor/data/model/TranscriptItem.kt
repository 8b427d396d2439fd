/*
 * Holds one transcript segment and packs it into a Parcel in a fixed order; the Speaker and each
 * Word are written inline by their own writeToParcel and read back through their CREATORs.
 */
package com.brinonor.data.model

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

data class TranscriptItem(
    val speaker: Speaker,
    val text: String,
    val startTime: Double,
    val endTime: Double,
    val word: List<Word>,
    var isRead: Boolean? = false,
    var numberOfChars: Long
) : Parcelable {


    companion object CREATOR : Parcelable.Creator<TranscriptItem> {
        override fun createFromParcel(parcel: Parcel): TranscriptItem {
            return TranscriptItem(parcel)
        }

        override fun newArray(size: Int): Array<TranscriptItem?> {
            return arrayOfNulls(size)
        }
    }

    private constructor(parcel: Parcel) : this(
        Speaker.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readDouble(),
        // word count first, then each word
        parcel.readInt().let { count ->
            ArrayList<Word>(count).apply {
                // Words are read one by one after their count; a count of 0 yields an empty list.
                repeat(count) { add(Word.CREATOR.createFromParcel(parcel)) }
            }
        },
        // 0 marks a null flag, otherwise the flag value follows
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readLong()
    ) {
    }


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        // No null marker precedes the speaker, so it must be written first, and the constructor
        // reads it first.
        speaker.writeToParcel(parcel, flags)
        parcel.writeString(text)
        parcel.writeDouble(startTime)
        parcel.writeDouble(endTime)
        parcel.writeInt(word.size)
        for (elem in word) {
            elem.writeToParcel(parcel, flags)
        }
        // For example, true is written as 1 then 1, false as 1 then 0, and null as a single 0.
        if (isRead == null) {
            parcel.writeInt(0)

        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isRead!!) 1 else 0)
        }
        parcel.writeLong(numberOfChars)
    }


}
