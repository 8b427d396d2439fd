/*
 * Parcelable analytics payload whose mutable utmSource is sent as utm_source and defaults to
 * android_app.
 */
package com.brinonor.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import com.google.gson.annotations.SerializedName

@Parcelize
data class Analytics(
    @SerializedName("utm_source")
    var utmSource: String = "android_app"
) : Parcelable
