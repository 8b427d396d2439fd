/*
 * Represents a transcription-finished notice whose only field, messageType, defaults to the
 * constant TRANSCRIPTION_FINISHED. Gson maps it by that key, and it parcels as a single string.
 */
package com.brinonor.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Building it with no arguments gives the finished marker, while Creator restores whatever string
 * was parceled.
 */
data class LiveDataTranscriptionFinished(@SerializedName("messageType") val messageType: String = TRANSCRIPTION_FINISHED) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeString(messageType)
	}

	class Creator : Parcelable.Creator<LiveDataTranscriptionFinished> {
		override fun createFromParcel(parcel: Parcel): LiveDataTranscriptionFinished {
			return LiveDataTranscriptionFinished(
					parcel.readString()!!
			)
		}

		override fun newArray(size: Int): Array<LiveDataTranscriptionFinished?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		private const val TRANSCRIPTION_FINISHED = "TRANSCRIPTION_FINISHED"

		@JvmField
		val CREATOR: Parcelable.Creator<LiveDataTranscriptionFinished> = Creator()
	}
}
