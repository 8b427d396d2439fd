/*
 * Holds a socket message whose type defaults to INIT, carrying language, API key, and audio and
 * output configs built from their no-argument constructors unless given.
 */
package com.brinonor.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class InitSocketData(
    @SerializedName("messageType")
    val messageType: String = INIT,
    @SerializedName("language")
    val language: String,
    @SerializedName("apiKey")
    val apiKey: String,
    @SerializedName("audioConfig")
    val audioConfig: AudioConfig = AudioConfig(),
    @SerializedName("outputConfig")
    val outputConfig: OutputConfig = OutputConfig(),
) : Parcelable {

    companion object {
        /**
         * Used only as the messageType default, so callers can still pass another type.
         */
        private const val INIT: String = "INIT"
    }
}
