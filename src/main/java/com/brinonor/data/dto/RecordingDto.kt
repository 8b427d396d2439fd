/*
 * Holds one page of recordings from a paged JSON response: the items, the paging and sort objects,
 * and the page counts and flags. writeToParcel writes every field in declaration order, each
 * behind a 1/0 presence int, and the Parcel constructor reads them back in exactly that order. The
 * list items and the paging and sort objects are written by their own writeToParcel and read by
 * their own CREATOR. Adding or reordering a field means changing both sides together, or every
 * later value is read from the wrong position.
 */
package com.brinonor.data.dto

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RecordingDto(@field:SerializedName("content") val content: List<RecordingDetailsDto>? = null,
                        @field:SerializedName("pageable") val pageable:PageableDto? = null,
                        @field:SerializedName("last") val last: Boolean? = false,
                        @field:SerializedName("totalElements") val totalElements: Int? = 0,
                        @field:SerializedName("totalPages") val totalPages: Int? = 0,
                        @field:SerializedName("first") val first: Boolean? = false,
                        @field:SerializedName("sort") val sort: SortDto?= null,
                        @field:SerializedName("numberOfElements") val numberOfElements: Int? = 0,
                        @field:SerializedName("size") val size: Long? = 0,
                        @field:SerializedName("number") val number: Int? = 0,
                        @field:SerializedName("empty") val empty: Boolean? = false) : Parcelable {
    // Nullable values are read as a presence flag followed by the value
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else {
            // The list is rebuilt from an element count followed by that many items. For example,
            // three recordings are read as 1, then 3, then three item payloads.
            val count = parcel.readInt()
            ArrayList<RecordingDetailsDto>(count).apply {
                // Each item is consumed by RecordingDetailsDto.CREATOR, which must read exactly
                // what that class's writeToParcel wrote, or all the page fields after the list
                // shift.
                repeat(count) { add(RecordingDetailsDto.CREATOR.createFromParcel(parcel)) }
            }
        },
        if (parcel.readInt() == 0) null else PageableDto.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else SortDto.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            if (content == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // An empty list still writes flag 1 and count 0, so it comes back as an empty list
                // rather than null.
                writeInt(content.size)
                for (item in content) {
                    item.writeToParcel(this, flags)
                }
            }
            if (pageable == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The nested object is written inline with no length prefix, so its own read and
                // write must stay matched.
                pageable.writeToParcel(this, flags)
            }
            if (last == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // Booleans are stored as ints after the presence flag: 1 for true and 0 for false.
                writeInt(if (last) 1 else 0)
            }
            if (totalElements == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(totalElements)
            }
            if (totalPages == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(totalPages)
            }
            if (first == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (first) 1 else 0)
            }
            if (sort == null) {
                writeInt(0)
            } else {
                writeInt(1)
                sort.writeToParcel(this, flags)
            }
            if (numberOfElements == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(numberOfElements)
            }
            if (size == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // size is a Long, so it uses writeLong here and readLong in the constructor; using
                // writeInt on one side would misalign every field after it.
                writeLong(size)
            }
            if (number == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(number)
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

    companion object CREATOR : Parcelable.Creator<RecordingDto> {
        override fun createFromParcel(parcel: Parcel): RecordingDto {
            return RecordingDto(parcel)
        }

        /**
         * Returns an array of nulls of the requested length.
         */
        override fun newArray(size: Int): Array<RecordingDto?> {
            return arrayOfNulls(size)
        }
    }
}
