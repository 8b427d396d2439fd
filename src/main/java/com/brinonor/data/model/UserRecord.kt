/*
 * Holds one record's upload and transcription state as Gson decodes it, and carries it through a
 * Parcel. The write and the read sequences use the same field order and must change together.
 */
package com.brinonor.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UserRecord(
    @SerializedName("recordId") val recordId: String,
    @SerializedName("userName") val userName: String,
    @SerializedName("audioDisplayFileName") val audioDisplayFileName: String,
    @SerializedName("status") val status: String,
    @SerializedName("uploadBatchId") val uploadBatchId: String,
    @SerializedName("transcriptionFinished") val transcriptionFinished: Long?,
    @SerializedName("errorMsg") val errorMsg: String?
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(recordId)
        out.writeString(userName)
        out.writeString(audioDisplayFileName)
        out.writeString(status)
        out.writeString(uploadBatchId)
        // A null timestamp is written as the single int 0. For example, 42 is written as int 1
        // followed by long 42.
        if (transcriptionFinished == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(transcriptionFinished)
        }
        // writeString records null directly, so errorMsg needs no presence flag.
        out.writeString(errorMsg)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<UserRecord> {
        override fun createFromParcel(parcel: Parcel): UserRecord {
            // The let reads the presence int first and reads the long only when that int is
            // nonzero, which mirrors the write branch.
            return UserRecord(
                parcel.readString() as String,
                parcel.readString() as String,
                parcel.readString() as String,
                parcel.readString() as String,
                parcel.readString() as String,
                parcel.readInt().let { if (it == 0) null else parcel.readLong() },
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<UserRecord?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserRecord> = Creator()
    }
}
