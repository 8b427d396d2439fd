/*
 * Pairs an id with a transcript string, mapped by Gson from JSON. It is parcelable, so it can be
 * nested inside LiveDataResult or passed on its own.
 */
package com.brinonor.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class LiveDataMessage(@SerializedName("id") val id: String,
						   @SerializedName("transcript") val transcript: String
) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeString(id)
		out.writeString(transcript)
	}

	class Creator : Parcelable.Creator<LiveDataMessage> {
		/**
		 * Reads id and then transcript, the same order writeToParcel uses; reading a null string
		 * throws.
		 */
		override fun createFromParcel(parcel: Parcel): LiveDataMessage {
			return LiveDataMessage(
					parcel.readString()!!,
					parcel.readString()!!
			)
		}

		override fun newArray(size: Int): Array<LiveDataMessage?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<LiveDataMessage> = Creator()
	}
}
