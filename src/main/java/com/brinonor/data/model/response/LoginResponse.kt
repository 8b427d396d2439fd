/*
 * Holds the fields of a login reply, mapped from JSON keys by Gson's @SerializedName, and lets the
 * object move between Android components as a Parcelable. writeToParcel and the Parcel constructor
 * handle the six strings in the same order, because a Parcel is read back by position, not by
 * name. CREATOR is the entry point Android calls to rebuild instances.
 */
package com.brinonor.data.model.response

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import com.google.gson.annotations.SerializedName

data class LoginResponse(

    @SerializedName("accessToken")
    val accessToken: String,

    @SerializedName("refreshToken")
    val refreshToken: String,

    @SerializedName("accessTokenExpirationTime")
    val accessTokenExpirationTime: String,

    @SerializedName("username")
    val username: String,

    @SerializedName("refreshTokenExpirationTime")
    val refreshTokenExpirationTime: String,

    @SerializedName("clientId")
    val clientId: String
) : Parcelable {

    /**
     * The reads mirror writeToParcel field for field. Each readString()!! throws a
     * NullPointerException if that slot held null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accessToken)
        parcel.writeString(refreshToken)
        parcel.writeString(accessTokenExpirationTime)
        parcel.writeString(username)
        parcel.writeString(refreshTokenExpirationTime)
        parcel.writeString(clientId)
    }

    /**
     * Returns 0 because the contents hold only strings and no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Creator<LoginResponse> {
        override fun createFromParcel(parcel: Parcel): LoginResponse {
            return LoginResponse(parcel)
        }

        override fun newArray(size: Int): Array<LoginResponse?> {
            return arrayOfNulls(size)
        }
    }
}
