/*
 * Holds one recording's metadata and flattens it into an Android Parcel and back so it can be
 * passed between components. writeToParcel writes the nineteen properties in constructor order.
 * The nested Creator, exposed as the static CREATOR field, reads them back by position into the
 * primary constructor, so both sides must change together.
 */
package com.brinonor.data.model

import android.os.Parcel
import android.os.Parcelable

data class Recording(

    var filePath: String? = "",
    var numberOfSpeakers: Int,
    var language: String? = "",
    var recordingNotes: String? = "",
    val created: Long,
    val nrAudioSeconds: Long,
    var isSync: Boolean = true,
    var isUploaded: Boolean = false,
    var uploadBatchId: String? = "",
    var recordId: String = "",
    var audioDisplayFileName: String,
    val mp3StorageFileName: String? = "",
    val audioType: String = "",
    var status: String = "DEFAULT",
    val languageText: String? = "",
    val isVideo: Boolean = false,
    val jobType: String = "",
    val jobId: String? = "",
    val transcriptionType: String? = "",
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(filePath)
        parcel.writeInt(numberOfSpeakers)
        parcel.writeString(language)
        parcel.writeString(recordingNotes)
        parcel.writeLong(created)
        parcel.writeLong(nrAudioSeconds)
        // Booleans are stored as an Int, 1 for true and 0 for false, and createFromParcel turns
        // any non-zero Int back into true.
        parcel.writeInt(if (isSync) 1 else 0)
        parcel.writeInt(if (isUploaded) 1 else 0)
        parcel.writeString(uploadBatchId)
        parcel.writeString(recordId)
        parcel.writeString(audioDisplayFileName)
        parcel.writeString(mp3StorageFileName)
        parcel.writeString(audioType)
        parcel.writeString(status)
        parcel.writeString(languageText)
        parcel.writeInt(if (isVideo) 1 else 0)
        parcel.writeString(jobType)
        parcel.writeString(jobId)
        parcel.writeString(transcriptionType)
    }

    /**
     * Returns 0 because no property carries a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Recording> {
        override fun createFromParcel(parcel: Parcel): Recording {
            // Values are read in exactly the order writeToParcel wrote them, which is also the
            // constructor's parameter order. String properties declared non-null are read with !!,
            // so a null in one of those slots throws during unparceling.
            return Recording(
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<Recording?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Recording> = Creator()
    }
}
