/*
 * Holds the server's receipt-validation reply and makes it Parcelable; every field is optional and
 * defaults to null. writeToParcel and Creator.createFromParcel must mirror each other: each of the
 * two numeric fields is preceded by a presence flag, while the three strings rely on Parcel's own
 * null handling.
 */
package com.brinonor.data.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ValidateGoogleReceiptResponseDto(
    @SerializedName("timestamp") val timestamp: Long? = null,
    @SerializedName("status") val status: Int? = null,
    @SerializedName("error") val error: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("path") val path: String? = null,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ValidateGoogleReceiptResponseDto> = Creator()
    }

    class Creator : Parcelable.Creator<ValidateGoogleReceiptResponseDto> {
        override fun createFromParcel(parcel: Parcel): ValidateGoogleReceiptResponseDto {
            // A leading 0/1 int marks whether the nullable value follows
            return ValidateGoogleReceiptResponseDto(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<ValidateGoogleReceiptResponseDto?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null value writes only its 0 flag, which keeps the reader aligned; for example, a null
        // timestamp with status 500 writes 0, 1, 500, and the reader yields null and then 500.
        if (timestamp == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(timestamp)
        }
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(status)
        }
        // writeString accepts null, so the strings need no flag of their own.
        parcel.writeString(error)
        parcel.writeString(message)
        parcel.writeString(path)
    }

    override fun describeContents(): Int {
        return 0
    }
}
