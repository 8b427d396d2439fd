/*
 * Pairs a Double start/end span with Long start/end positions, filled by Gson from same-named JSON
 * keys and passable as a Parcelable.
 */
package com.brinonor.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class Highlight(
    @SerializedName("start") val start: Double,
    @SerializedName("end") val end: Double,
    @SerializedName("startPosition") val startPosition: Long,
    @SerializedName("endPosition") val endPosition: Long
) : Parcelable
