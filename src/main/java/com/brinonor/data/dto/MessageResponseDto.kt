/*
 * Carries a response code, an id and a message, read from JSON by Gson, and lets them pass between
 * Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel must handle the
 * fields in the same order: code flag and value, then id, then message. Changing the order on one
 * side only would misread every later field.
 */
package com.brinonor.data.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MessageResponseDto(
    @SerializedName("code")
    val code: Int? = 0,
    @SerializedName("id")
    val id: String? = "",
    @SerializedName("message")
    val message: String? = ""
) : Parcelable {

    // A nullable number is written as a 0/1 presence flag followed by its value.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (code == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(code)
        }
        // Strings go in without a flag because writeString accepts null and readString returns it.
        parcel.writeString(id)
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MessageResponseDto> {
        override fun createFromParcel(parcel: Parcel): MessageResponseDto {
            // Reads the fields in write order: a flag of 1 followed by 200 gives code 200, while a
            // flag of 0 gives null and reads no value.
            return MessageResponseDto(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<MessageResponseDto?> {
            return arrayOfNulls(size)
        }
    }
}
