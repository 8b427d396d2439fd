/*
 * Parcelable country with a code and a name, both declared non-null and serialized under matching
 * JSON keys.
 */
package com.brinonor.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import com.google.gson.annotations.SerializedName

@Parcelize
data class Country(
    @SerializedName("countryCode")
    val countryCode: String,
    @SerializedName("countryName")
    val countryName: String
) : Parcelable
