/*
 * Carries a sector code and name that Gson maps from the JSON keys userSectorCode and
 * userSectorName, and that can also travel through an Android Parcel.
 */
package com.brinonor.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Sector(
    @SerializedName("userSectorCode")
    val userSectorCode: String,
    @SerializedName("userSectorName")
    val userSectorName: String) : Parcelable {

    /**
     * The code is written first and the name second, and createFromParcel must read them in that
     * same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userSectorCode)
        parcel.writeString(userSectorName)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Sector> {
        override fun createFromParcel(parcel: Parcel): Sector {
            // Both properties are non-null, so each read is forced with !!.
            return Sector(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Sector?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Sector> = Creator()
    }
}
