/*
 * Holds a purchase's details as a Gson request body for receipt validation, and lets Android pass
 * it between components as a Parcelable. writeToParcel writes the seven fields in constructor
 * order, and Creator.createFromParcel reads them back in that same order, so the two must change
 * together.
 */
package com.brinonor.data.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ValidateGoogleReceiptRequestDto(
    @SerializedName("orderId") val orderId: String,
    @SerializedName("packageName") val packageName: String,
    @SerializedName("productId") val productId: String,
    @SerializedName("purchaseTime") val purchaseTime: Long,
    @SerializedName("purchaseState") val purchaseState: Int,
    @SerializedName("purchaseToken") val purchaseToken: String,
    @SerializedName("quantity") val quantity: Int,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ValidateGoogleReceiptRequestDto> = Creator()
    }

    class Creator : Parcelable.Creator<ValidateGoogleReceiptRequestDto> {
        override fun createFromParcel(parcel: Parcel): ValidateGoogleReceiptRequestDto {
            // Reads the values in the order writeToParcel wrote them; the !! assertions throw if a
            // string slot holds null.
            return ValidateGoogleReceiptRequestDto(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<ValidateGoogleReceiptRequestDto?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderId)
        parcel.writeString(packageName)
        parcel.writeString(productId)
        parcel.writeLong(purchaseTime)
        parcel.writeInt(purchaseState)
        parcel.writeString(purchaseToken)
        parcel.writeInt(quantity)
    }

    override fun describeContents(): Int {
        return 0
    }
}
