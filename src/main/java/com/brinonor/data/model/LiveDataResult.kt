/*
 * Wraps a LiveDataMessage with a type string and a ready flag, mapped by Gson from JSON. When
 * parceled, the message's fields are written inline.
 */
package com.brinonor.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class LiveDataResult(@SerializedName("type") val type: String,
						  @SerializedName("message") val message: LiveDataMessage,
						  @SerializedName("ready") val ready: Boolean) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeString(type)
		// The message's fields sit between the type string and the flag, so Creator must call
		// LiveDataMessage.CREATOR at this same position to keep the flag aligned.
		message.writeToParcel(out, flags)
		out.writeInt(if (ready) 1 else 0)
	}

	class Creator : Parcelable.Creator<LiveDataResult> {
		override fun createFromParcel(parcel: Parcel): LiveDataResult {
			return LiveDataResult(
					parcel.readString()!!,
					LiveDataMessage.CREATOR.createFromParcel(parcel),
					parcel.readInt() != 0
			)
		}

		override fun newArray(size: Int): Array<LiveDataResult?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<LiveDataResult> = Creator()
	}
}
