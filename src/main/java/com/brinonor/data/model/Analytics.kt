package com.brinonor.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import com.google.gson.annotations.SerializedName as b_2

/**
 * utmSource is mutable and falls back to "android_app" unless set explicitly.
 */
@Parcelize
data class Analytics(
    @b_2("utm_source")
    var utmSource: String = "android_app"
) : Parcelable
