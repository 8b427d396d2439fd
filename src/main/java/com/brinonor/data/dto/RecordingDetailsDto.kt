/*
 * Gson fills these fields from the server's JSON by their serialized names, and the Parcelable
 * code carries a whole recording between Android components. writeToParcel and the Parcel
 * constructor must agree field by field on order and on the presence-flag scheme, because a Parcel
 * has no field names and any mismatch shifts every later read. CREATOR rebuilds an instance by
 * handing the parcel to that constructor.
 */
package com.brinonor.data.dto

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

import com.google.gson.annotations.SerializedName

/**
 * One recording as the server lists it inside RecordingDto.content. Every field is nullable,
 * because the server leaves out what it does not know; RecordingModel fills in the fallbacks.
 */
data class RecordingDetailsDto(@field:SerializedName("numberOfSpeakers") val numberOfSpeakers: Int? = null,
                               @field:SerializedName("language") val language: String? = null,
                               @field:SerializedName("notes") val notes: String? = null,
                               @field:SerializedName("created") val created: Long? = null,
                               @field:SerializedName("nrAudioSeconds") val nrAudioSeconds: Long? = null,
                               @field:SerializedName("recordId") val recordId: String? = null,
                               @field:SerializedName("audioDisplayFileName") val audioDisplayFileName: String? = null,
                               @field:SerializedName("mp3StorageFileName") val mp3StorageFileName: String? = null,
                               @field:SerializedName("audioType") val audioType: String? = null,
                               @field:SerializedName("status") val status: String? = null,
                               @field:SerializedName("languageText") val languageText: String? = null,
                               @field:SerializedName("isVideo") val isVideo: Boolean? = null,
                               @field:SerializedName("job") val job: RecordingDetailsJobDto? = null,
                               @field:SerializedName("transcriptionType") val transcriptionType: String? = null) : Parcelable {
    // Strings carry their own null; the other nullable values are a presence flag then the value
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcelableCreator<RecordingDetailsJobDto>().createFromParcel(parcel),
        parcel.readString()
    )

    /**
     * Writes in the order the parcel constructor reads. The job is written inline with no class
     * name, because RecordingDto reads these items through CREATOR directly.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // A null count writes a single 0; a count of 3 writes 1 then 3, so the reader consumes
            // two ints only when the flag is nonzero.
            if (numberOfSpeakers == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(numberOfSpeakers)
            }
            writeString(language)
            writeString(notes)
            // created and nrAudioSeconds follow the same flag scheme but write a long after the
            // flag, matching the readLong calls in the constructor.
            if (created == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(created)
            }
            if (nrAudioSeconds == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(nrAudioSeconds)
            }
            writeString(recordId)
            writeString(audioDisplayFileName)
            writeString(mp3StorageFileName)
            writeString(audioType)
            writeString(status)
            writeString(languageText)
            // isVideo has no boolean slot of its own: null writes 0, true writes 1 then 1, false
            // writes 1 then 0, and the reader maps any nonzero second int back to true.
            if (isVideo == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (isVideo) 1 else 0)
            }
            if (job == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The job's fields are appended right after its flag, and parcelableCreator reads
                // them back from the same position, so a change to the job's layout moves where
                // transcriptionType is read.
                job.writeToParcel(this, flags)
            }
            // transcriptionType is the last field; a new field needs a matching read at the same
            // place in the parcel constructor.
            writeString(transcriptionType)
        }
    }

    override fun describeContents(): Int {
        // 0 declares that the parcel holds no file descriptors.
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RecordingDetailsDto> {
        /**
         * A companion object named CREATOR becomes the static CREATOR field that Android looks up
         * to unparcel this type.
         */
        override fun createFromParcel(parcel: Parcel): RecordingDetailsDto {
            return RecordingDetailsDto(parcel)
        }

        override fun newArray(size: Int): Array<RecordingDetailsDto?> {
            // The array starts with every slot null; the caller fills each one.
            return arrayOfNulls(size)
        }
    }
}
