package com.brinonor.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as b_2

/**
 * Holds both Double start/end and Long positions; neither pair is checked here.
 */
@Parcelize
data class Highlight(
    @b_2("start") val start: Double,
    @b_2("end") val end: Double,
    @b_2("startPosition") val startPosition: Long,
    @b_2("endPosition") val endPosition: Long
) : Parcelable
