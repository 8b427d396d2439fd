/*
 * Carries an initialization message that Gson maps from the JSON keys type, message, ready and
 * messageCode, and flattens it into a Parcel so it can pass between Android components. Creator
 * must read the fields in the exact order writeToParcel writes them.
 */
package com.brinonor.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class LiveDataInit(@SerializedName("type") val type: String,
						@SerializedName("message") val message: String,
						@SerializedName("ready") val ready: Boolean,
						@SerializedName("messageCode") val messageCode: String
) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeString(type)
		out.writeString(message)
		// The flag is stored as the int 1 or 0, and Creator reads any nonzero value back as true.
		out.writeInt(if (ready) 1 else 0)
		out.writeString(messageCode)
	}

	class Creator : Parcelable.Creator<LiveDataInit> {
		override fun createFromParcel(parcel: Parcel): LiveDataInit {
			return LiveDataInit(
					parcel.readString()!!,
					parcel.readString()!!,
					parcel.readInt() != 0,
					parcel.readString()!!
			)
		}

		override fun newArray(size: Int): Array<LiveDataInit?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<LiveDataInit> = Creator()
	}
}
