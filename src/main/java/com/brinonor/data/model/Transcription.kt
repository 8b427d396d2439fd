/*
 * Holds one transcription record that Gson fills from JSON keys and Android can pass between
 * components as a Parcel. writeToParcel writes the fields in constructor order, and Creator reads
 * them back in that same order, so the two must change together.
 */
package com.brinonor.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Transcription(
    @SerializedName("recordId") val recordId: String,
    @SerializedName("updated") val updated: Long,
    @SerializedName("audioDisplayFileName") val audioDisplayFileName: String,
    @SerializedName("mp3StorageFileName") val mp3StorageFileName: String,
    @SerializedName("audioType") val audioType: String,
    @SerializedName("status") val status: String,
    @SerializedName("nrAudioSeconds") val nrAudioSeconds: String,
    @SerializedName("numberOfSpeakers") val numberOfSpeakers: Int,
    @SerializedName("language") val language: String?,
    @SerializedName("languageText") val languageText: String?,
    @SerializedName("isVideo") val isVideo: Boolean
) : Parcelable {

    /**
     * Field order here is the parcel layout, so adding or reordering a field needs the same change
     * in createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(recordId)
        out.writeLong(updated)
        out.writeString(audioDisplayFileName)
        out.writeString(mp3StorageFileName)
        out.writeString(audioType)
        out.writeString(status)
        out.writeString(nrAudioSeconds)
        out.writeInt(numberOfSpeakers)
        out.writeString(language)
        out.writeString(languageText)
        // The Boolean is stored as an int: 1 for true, 0 for false.
        out.writeInt(if (isVideo) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Transcription> {
        /**
         * Reads in write order; each !! throws if a required string comes back null.
         */
        override fun createFromParcel(parcel: Parcel): Transcription {
            return Transcription(
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Transcription?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Transcription> = Creator()
    }
}
