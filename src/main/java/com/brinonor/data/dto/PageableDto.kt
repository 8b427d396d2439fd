/*
 * Holds paging state (sort, page number, size, offset and the paged and unpaged flags), read by
 * Gson and passed between Android components as a Parcelable. The writer and CREATOR walk the six
 * fields in one fixed order, each as a flag and, when present, its value. The sort is nested by
 * calling SortDto's own parcel code, so that layout must match too.
 */
package com.brinonor.data.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PageableDto(
    @SerializedName("sort")
    val sort: SortDto? = null,
    @SerializedName("pageNumber")
    val pageNumber: Int? = 0,
    @SerializedName("pageSize")
    val pageSize: Int? = 0,
    @SerializedName("offset")
    val offset: Int? = 0,
    @SerializedName("paged")
    val paged: Boolean? = false,
    @SerializedName("unpaged")
    val unPaged: Boolean? = false
) : Parcelable {

    // Each nullable value is preceded by a 0/1 presence flag.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (sort == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Sort data is written inline, so SortDto's reader must consume exactly what its
            // writer produced, or every field after it misaligns.
            sort.writeToParcel(parcel, flags)
        }
        if (pageNumber == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(pageNumber)
        }
        if (pageSize == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(pageSize)
        }
        if (offset == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(offset)
        }
        if (paged == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Booleans are stored as ints: paged=true writes 1 then 1, and paged=null writes only
            // 0.
            parcel.writeInt(if (paged) 1 else 0)
        }
        if (unPaged == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (unPaged) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PageableDto> {
        override fun createFromParcel(parcel: Parcel): PageableDto {
            // Kotlin evaluates arguments left to right, which matches the write order; each flag
            // check consumes the flag, so [1, 3] yields pageNumber 3.
            return PageableDto(
                if (parcel.readInt() == 0) null else SortDto.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<PageableDto?> {
            return arrayOfNulls(size)
        }
    }
}
