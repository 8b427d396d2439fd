/*
 * Describes one transcription of a record, with its speakers, segments, optional highlights, time
 * offset and subtitle flag, as read from JSON by Gson. It also packs these values into a Parcel
 * for transfer between Android components. writeToParcel lays the fields out in a fixed order, and
 * the Parcel constructor reads them back in that same order, so the two must change together.
 * Lists are written as a count followed by each element, and nullable values sit behind a 0/1
 * marker int.
 */
package com.brinonor.data.model.response

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable.Creator
import com.brinonor.data.model.Highlight
import com.brinonor.data.model.Segment
import com.brinonor.data.model.Speaker
import com.google.gson.annotations.SerializedName

data class TranscriptionResponse(
    @SerializedName("id")
    val id: String,
    @SerializedName("recordId")
    val recordId: String,
    @SerializedName("speakers")
    val speakers: List<Speaker>,
    @SerializedName("segments")
    val segments: List<Segment>,
    @SerializedName("highlights")
    var highlights: List<Highlight>?,
    @SerializedName("startTimeOffset")
    val startTimeOffset: Double,
    @SerializedName("isConvertedToSubtitles")
    var isConvertedToSubtitles: Boolean? = null
):Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        mutableListOf<Speaker>().apply {
            // Reads the count written by writeToParcel, then rebuilds that many speakers in
            // sequence. Segments use the same count-then-items scheme.
            repeat(parcel.readInt()) {
                add(Speaker.CREATOR.createFromParcel(parcel))
            }
        },
        mutableListOf<Segment>().apply {
            repeat(parcel.readInt()) {
                add(Segment.CREATOR.createFromParcel(parcel))
            }
        },
        if (parcel.readInt() == 0) null else mutableListOf<Highlight>().apply {
            repeat(parcel.readInt()) {
                add(parcelableCreator<Highlight>().createFromParcel(parcel))
            }
        },
        parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(recordId)

        parcel.writeInt(speakers.size)
        speakers.forEach { it.writeToParcel(parcel, flags) }

        parcel.writeInt(segments.size)
        segments.forEach { it.writeToParcel(parcel, flags) }

        highlights?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { hl ->
                hl.writeToParcel(parcel, flags)
            }
        } ?: kotlin.run {
            parcel.writeInt(0)
        }

        parcel.writeDouble(startTimeOffset)

        // The value is copied to a local so the null check can smart-cast, since a var property
        // can't be. Null writes a single 0; otherwise 1 is written, then 1 or 0, so false becomes
        // 1, 0.
        val convertedToSubtitles = isConvertedToSubtitles
        if (convertedToSubtitles == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (convertedToSubtitles) 1 else 0)
        }
    }

    companion object CREATOR : Creator<TranscriptionResponse> {
        override fun createFromParcel(parcel: Parcel): TranscriptionResponse {
            return TranscriptionResponse(parcel)
        }

        override fun newArray(size: Int): Array<TranscriptionResponse?> {
            return arrayOfNulls(size)
        }
    }
}
