/*
 * Describes the sort state of a paged response as three nullable booleans and makes it Parcelable.
 * RecordingDto embeds it by calling writeToParcel and CREATOR directly.
 */
package com.brinonor.data.dto

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SortDto(@field:SerializedName("sorted") val sorted: Boolean? = false,
                   @field:SerializedName("unsorted") val unsorted: Boolean? = false,
                   @field:SerializedName("empty") val empty: Boolean? = false) : Parcelable {
    // Nullable values are read as a presence flag followed by the value
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // Each field takes one int when null (0) and two ints when set (1, then 1 or 0). So a
            // SortDto with every field set takes six ints, and one with every field null takes
            // three.
            if (sorted == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (sorted) 1 else 0)
            }
            if (unsorted == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (unsorted) 1 else 0)
            }
            if (empty == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (empty) 1 else 0)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The constructor used by createFromParcel reads the fields in the same sorted, unsorted,
     * empty order that writeToParcel writes them.
     */
    companion object CREATOR : Parcelable.Creator<SortDto> {
        override fun createFromParcel(parcel: Parcel): SortDto {
            return SortDto(parcel)
        }

        override fun newArray(size: Int): Array<SortDto?> {
            return arrayOfNulls(size)
        }
    }
}
