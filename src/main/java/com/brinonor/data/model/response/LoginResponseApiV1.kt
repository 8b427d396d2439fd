/*
 * Carries the fields of a version-one login reply, mapped from JSON by Gson, and flattens them
 * into a Parcel so Android can pass them between components. The Parcel constructor reads back
 * exactly what writeToParcel wrote, in the same order: four strings, then one int.
 */
package com.brinonor.data.model.response

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import com.google.gson.annotations.SerializedName

data class LoginResponseApiV1(

    @SerializedName("apiKey")
    val apiKey: String,

    @SerializedName("email")
    val email: String,

    @SerializedName("userName")
    val userName: String,

    @SerializedName("userType")
    val userType: String,

    @SerializedName("admin")
    val admin: Boolean
) : Parcelable {
    /**
     * admin comes back from the int that writeToParcel wrote, 1 for true and 0 for false. Any
     * non-zero value reads back as true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(apiKey)
        parcel.writeString(email)
        parcel.writeString(userName)
        parcel.writeString(userType)
        parcel.writeInt(if (admin) 1 else 0)
    }


    companion object CREATOR : Creator<LoginResponseApiV1> {
        override fun createFromParcel(parcel: Parcel): LoginResponseApiV1 {
            return LoginResponseApiV1(parcel)
        }

        override fun newArray(size: Int): Array<LoginResponseApiV1?> {
            return arrayOfNulls(size)
        }
    }

}
