/*
 * Holds a user account that Gson decodes from the JSON keys given in the annotations, and lets
 * Android pass it between components inside a Parcel. writeToParcel writes the fields in
 * constructor order, and Creator.createFromParcel reads them back in that same order. The two
 * sequences must stay in step: adding, removing or reordering a field in one but not the other
 * shifts every later read. Booleans travel as the ints 1 or 0, and the CREATOR field is where the
 * platform finds the code that rebuilds instances.
 */
package com.brinonor.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class User(
    @SerializedName("_id") val _id: String,
    @SerializedName("userName") val userName: String,
    @SerializedName("firstName") val firstName: String,
    @SerializedName("lastName") val lastName: String,
    @SerializedName("email") val email: String,
    @SerializedName("admin") val admin: Boolean,
    @SerializedName("frontend") val frontend: Boolean,
    @SerializedName("availableSeconds") val availableSeconds: Long,
    @SerializedName("status") val status: String,
    @SerializedName("language") val language: String,
    @SerializedName("emailValidated") val emailValidated: Boolean,
    @SerializedName("userType") val userType: String,
    @SerializedName("countryCode") val countryCode: String,
    @SerializedName("sectorCode") val sectorCode: String,
    @SerializedName("subscribed") val subscribed: Boolean,
    @SerializedName("id") val id: String,
    @SerializedName("unlimitedSeconds") val unlimitedSeconds: Boolean? = null,
    @SerializedName("allowManualInvoice") val allowManualInvoice: Boolean? = null,
    @SerializedName("privileges") val privileges: List<String>? = null
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(_id)
        out.writeString(userName)
        out.writeString(firstName)
        out.writeString(lastName)
        out.writeString(email)
        // true is written as 1 and false as 0. The reader treats any nonzero int as true.
        out.writeInt(if (admin) 1 else 0)
        out.writeInt(if (frontend) 1 else 0)
        out.writeLong(availableSeconds)
        out.writeString(status)
        out.writeString(language)
        out.writeInt(if (emailValidated) 1 else 0)
        out.writeString(userType)
        out.writeString(countryCode)
        out.writeString(sectorCode)
        out.writeInt(if (subscribed) 1 else 0)
        out.writeString(id)
        // Nullable booleans: a presence flag, followed by the value when present
        if (unlimitedSeconds == null) {
            // A lone 0 means null, so the reader must not read a value int after it.
            out.writeInt(0)
        } else {
            // The flag 1 comes first and the value follows, so a stored false is written as the
            // two ints 1, 0.
            out.writeInt(1)
            out.writeInt(if (unlimitedSeconds) 1 else 0)
        }
        if (allowManualInvoice == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (allowManualInvoice) 1 else 0)
        }
        // A null list is written as a length of -1. createStringArrayList turns that back into
        // null, so a missing privileges list stays null instead of becoming empty.
        out.writeStringList(privileges)
    }

    /**
     * Returns 0 because none of the written fields is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<User> {
        override fun createFromParcel(parcel: Parcel): User {
            // Arguments are read in exactly the order of writeToParcel. Each "as String" cast
            // throws if the parcel yields null at that position. For the two nullable booleans, a
            // leading 0 gives null; otherwise the next int is decoded, so ints 1, 0 give false.
            return User(
                parcel.readString() as String,
                parcel.readString() as String,
                parcel.readString() as String,
                parcel.readString() as String,
                parcel.readString() as String,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readLong(),
                parcel.readString() as String,
                parcel.readString() as String,
                parcel.readInt() != 0,
                parcel.readString() as String,
                parcel.readString() as String,
                parcel.readString() as String,
                parcel.readInt() != 0,
                parcel.readString() as String,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.createStringArrayList()
            )
        }

        /**
         * The platform calls this when it rebuilds arrays of User. The slots start out null.
         */
        override fun newArray(size: Int): Array<User?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<User> = Creator()
    }
}
