/*
 * Parcelable audio settings mapped by Gson, defaulting to a 48000 sample rate and s16le encoding.
 */
package com.brinonor.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import com.google.gson.annotations.SerializedName

@Parcelize
data class AudioConfig(
    @SerializedName("sampleRate")
    val sampleRate: Int = SAMPLE_RATE,
    @SerializedName("encoding")
    val encoding: String = ENCODING_S16_LE
) : Parcelable {
    /**
     * The defaults are private, so other code reads them only from a constructed instance.
     */
    companion object {
        private const val SAMPLE_RATE = 48000
        private const val ENCODING_S16_LE = "s16le"
    }
}
