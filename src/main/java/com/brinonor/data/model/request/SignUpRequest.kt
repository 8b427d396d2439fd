/*
 * Carries sign-up details to the server, with Gson mapping each property to the JSON key in its
 * annotation, and can be passed between Android components as a Parcelable. Only the constructor
 * values go through the parcel: writeToParcel writes seven strings and then the analytics, and the
 * Creator reads them back in that same order.
 */
package com.brinonor.data.model.request

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.brinonor.data.model.Analytics
import com.brinonor.data.model.Billing
import com.google.gson.annotations.SerializedName

data class SignUpRequest(
    @SerializedName("email") val email: String,
    @SerializedName("password") val password: String,
    @SerializedName("firstName") val firstName: String,
    @SerializedName("lastName") val lastName: String,
    @SerializedName("countryCode") val countryCode: String,
    @SerializedName("sectorCode") val sectorCode: String,
    @SerializedName("couponCode") val couponCode: String,
    @SerializedName("analytics") val analytics: Analytics,
) : Parcelable {
    /**
     * These lateinit fields sit outside the constructor, so data class equals, hashCode, toString
     * and copy ignore them. They are not parcelled, so they stay unset in a rebuilt instance, and
     * reading one before assigning it throws.
     */
    @SerializedName("phone")
    lateinit var phone: String

    @SerializedName("company")
    lateinit var company: String

    @SerializedName("billing")
    lateinit var billing: Billing

    @SerializedName("signupIntendedUse")
    lateinit var signupIntendedUse: String

    @SerializedName("signupIntendedTranscribeUsageHours")
    lateinit var signupIntendedTranscribeUsageHours: String

    @SerializedName("language")
    lateinit var language: String

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(email)
        parcel.writeString(password)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(countryCode)
        parcel.writeString(sectorCode)
        parcel.writeString(couponCode)
        // Analytics is written inline with no class name, so the reader must use its creator
        // directly at this position.
        analytics.writeToParcel(parcel, flags)
    }

    class Creator : Parcelable.Creator<SignUpRequest> {
        /**
         * Each readString must return a non-null string or the !! throws NullPointerException;
         * argument order matches the write order.
         */
        override fun createFromParcel(parcel: Parcel): SignUpRequest =
            SignUpRequest(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcelableCreator<Analytics>().createFromParcel(parcel)
            )

        override fun newArray(size: Int): Array<SignUpRequest?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SignUpRequest> = Creator()
    }
}
