/*
 * Holds export choices, four Boolean switches plus maxChars and maxRows kept as strings, and
 * passes them through an Android Parcel via writeToParcel and the Creator exposed as CREATOR. Both
 * sides must keep the same order: four Ints, then two Strings.
 */
package com.brinonor.data.model.export

import android.os.Parcel
import android.os.Parcelable

data class ExportSettings (
    val includeTimestamps: Boolean,
    val includeSpeakers: Boolean,
    val includeHighlights: Boolean,
    val highlightsOnly: Boolean,
    val maxChars: String,
    val maxRows: String
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Each Boolean becomes 1 or 0. The Creator turns any non-zero Int back into true.
        out.writeInt(if(includeTimestamps) 1 else 0)
        out.writeInt(if(includeSpeakers) 1 else 0)
        out.writeInt(if(includeHighlights) 1 else 0)
        out.writeInt(if(highlightsOnly) 1 else 0)
        out.writeString(maxChars)
        out.writeString(maxRows)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ExportSettings> {
        override fun createFromParcel(parcel: Parcel): ExportSettings {
            // maxChars and maxRows are read as non-null, so a null string in the parcel throws at
            // the !!.
            return ExportSettings(
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ExportSettings?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExportSettings> = Creator()
    }
}
