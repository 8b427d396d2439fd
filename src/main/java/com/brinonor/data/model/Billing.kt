/*
 * Parcelable billing record with one required VAT number, sent by Gson as vatNumber.
 */
package com.brinonor.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import com.google.gson.annotations.SerializedName

@Parcelize
data class Billing(
    @SerializedName("vatNumber")
    val vatNumber: String
) : Parcelable
