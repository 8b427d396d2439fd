package com.brinonor.data.model.request

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.brinonor.data.model.Analytics
import com.brinonor.data.model.Billing
import com.google.gson.annotations.SerializedName as b_2

data class SignUpRequest(
    @b_2("email") val email: String,
    @b_2("password") val password: String,
    @b_2("firstName") val firstName: String,
    @b_2("lastName") val lastName: String,
    @b_2("countryCode") val countryCode: String,
    @b_2("sectorCode") val sectorCode: String,
    @b_2("couponCode") val couponCode: String,
    @b_2("analytics") val analytics: Analytics,
) : Parcelable {
    /**
     * Set after construction; reading any of these before assignment throws
     * UninitializedPropertyAccessException. Data class equals, hashCode and copy ignore them.
     */
    @b_2("phone")
    lateinit var phone: String

    @b_2("company")
    lateinit var company: String

    @b_2("billing")
    lateinit var billing: Billing

    @b_2("signupIntendedUse")
    lateinit var signupIntendedUse: String

    @b_2("signupIntendedTranscribeUsageHours")
    lateinit var signupIntendedTranscribeUsageHours: String

    @b_2("language")
    lateinit var language: String

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order is the parcel layout: seven strings, then analytics. createFromParcel reads
     * positionally, so both sides must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(email)
        parcel.writeString(password)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(countryCode)
        parcel.writeString(sectorCode)
        parcel.writeString(couponCode)
        analytics.writeToParcel(parcel, flags)
    }

    class Creator : Parcelable.Creator<SignUpRequest> {
        /**
         * Each readString()!! throws if the string at that position was null.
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
