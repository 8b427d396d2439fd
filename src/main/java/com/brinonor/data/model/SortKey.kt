/*
 * Holds five strings mapped by Gson from JSON keys of the same names and makes them Parcelable;
 * writeToParcel and the private Parcel constructor must use the same field order.
 */
package com.brinonor.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SortKey(
    @SerializedName("de") val de: String,
    @SerializedName("en") val en: String,
    @SerializedName("fr") val fr: String,
    @SerializedName("es") val es: String,
    @SerializedName("nl") val nl: String
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<SortKey> {
        override fun createFromParcel(parcel: Parcel): SortKey {
            return SortKey(parcel)
        }

        override fun newArray(size: Int): Array<SortKey?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads the strings back in the order writeToParcel wrote them; a null string in the parcel
     * makes the !! throw a NullPointerException.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(de)
        parcel.writeString(en)
        parcel.writeString(fr)
        parcel.writeString(es)
        parcel.writeString(nl)
    }
}
