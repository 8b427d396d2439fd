package com.brinonor.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import com.google.gson.annotations.SerializedName as b_2

/**
 * vatNumber is non-null with no default, so every Billing must carry one.
 */
@Parcelize
data class Billing(
    @b_2("vatNumber")
    val vatNumber: String
) : Parcelable
