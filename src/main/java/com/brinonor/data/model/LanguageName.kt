package com.brinonor.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as b_2

/**
 * translationId may be null, while language and text must be non-null.
 */
@Parcelize
data class LanguageName(
    @b_2("translationId")
    val translationId: String?,
    @b_2("language")
    val language: String,
    @b_2("text")
    val text: String
) : Parcelable
