/*
 * Describes output options: a format string that defaults to transcription, a partials flag that
 * defaults to true, and an enablePunctuation flag that defaults to false. Gson serializes it with
 * those keys, and it parcels as one string followed by two ints.
 */
package com.brinonor.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class OutputConfig(@SerializedName("format") val format: String = TRANSCRIPTION,
						@SerializedName("partials") val partials: Boolean = true,
						@SerializedName("enablePunctuation") val enablePunctuation: Boolean = false) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeString(format)
		// Each flag is stored as 1 or 0, and Creator reads the two flags back in this same order.
		out.writeInt(if (partials) 1 else 0)
		out.writeInt(if (enablePunctuation) 1 else 0)
	}

	class Creator : Parcelable.Creator<OutputConfig> {
		override fun createFromParcel(parcel: Parcel): OutputConfig {
			return OutputConfig(
					parcel.readString()!!,
					parcel.readInt() != 0,
					parcel.readInt() != 0
			)
		}

		override fun newArray(size: Int): Array<OutputConfig?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		private const val TRANSCRIPTION = "transcription"

		@JvmField
		val CREATOR: Parcelable.Creator<OutputConfig> = Creator()
	}
}
