package com.brinonor.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both fields are required and non-null, so neither code nor name can be omitted.
 */
@Parcelize
data class Country(
    @b_2("countryCode")
    val countryCode: String,
    @b_2("countryName")
    val countryName: String
) : Parcelable
