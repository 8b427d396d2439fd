package com.brinonor.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as b_2

data class Transcription(
    @b_2("recordId") val recordId: String,
    @b_2("updated") val updated: Long,
    @b_2("audioDisplayFileName") val audioDisplayFileName: String,
    @b_2("mp3StorageFileName") val mp3StorageFileName: String,
    @b_2("audioType") val audioType: String,
    @b_2("status") val status: String,
    @b_2("nrAudioSeconds") val nrAudioSeconds: String,
    @b_2("numberOfSpeakers") val numberOfSpeakers: Int,
    @b_2("language") val language: String?,
    @b_2("languageText") val languageText: String?,
    @b_2("isVideo") val isVideo: Boolean
) : Parcelable {

    /**
     * Fields go out in constructor order, and createFromParcel reads them back in the same order,
     * so adding or reordering a field means changing both.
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
        // Written as 1 or 0; on read any nonzero value becomes true.
        out.writeInt(if (isVideo) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Transcription> {
        override fun createFromParcel(parcel: Parcel): Transcription {
            // Non-null string fields are asserted with !!, so a null read for them throws;
            // language and languageText may stay null.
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
