/*
 * Holds one localized text with its language and an optional translation id, mapped by Gson from
 * same-named JSON keys.
 */
package com.brinonor.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class LanguageName(
    @SerializedName("translationId")
    val translationId: String?,
    @SerializedName("language")
    val language: String,
    @SerializedName("text")
    val text: String
) : Parcelable
