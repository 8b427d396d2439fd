package com.brinonor.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as b_2

/**
 * messageType defaults to INIT, so callers pass only language and apiKey; both configs default
 * too.
 */
@Parcelize
data class InitSocketData(
    @b_2("messageType")
    val messageType: String = INIT,
    @b_2("language")
    val language: String,
    @b_2("apiKey")
    val apiKey: String,
    @b_2("audioConfig")
    val audioConfig: AudioConfig = AudioConfig(),
    @b_2("outputConfig")
    val outputConfig: OutputConfig = OutputConfig(),
) : Parcelable {

    companion object {
        private const val INIT: String = "INIT"
    }
}
