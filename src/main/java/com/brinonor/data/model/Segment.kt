/*
 * Represents one speaker's run of words, which Gson fills from the speaker and words keys. When
 * parceling, each Word's own writeToParcel output follows a count. The Creator rebuilds the list
 * by calling Word.CREATOR once per counted item.
 */
package com.brinonor.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Segment(
    @SerializedName("speaker")
    val speaker: String,
    @SerializedName("words")
    val words: List<Word>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(speaker)
        // Word count followed by each word, without per-item null markers
        parcel.writeInt(words.size)
        for (word in words) {
            word.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Segment> {
        override fun createFromParcel(parcel: Parcel): Segment {
            val speaker = parcel.readString()!!
            val size = parcel.readInt()
            // The count read just before drives the loop. For example, a size of 3 means three
            // consecutive Word records follow, while a size of 0 yields an empty list without
            // reading further.
            val words = ArrayList<Word>(size)
            for (i in 0 until size) {
                words.add(Word.CREATOR.createFromParcel(parcel))
            }
            return Segment(speaker, words)
        }

        override fun newArray(size: Int): Array<Segment?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Segment> = Creator()
    }
}
