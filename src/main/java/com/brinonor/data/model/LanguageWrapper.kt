package com.brinonor.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A plain class, not a data class, so equals compares identity only.
 */
@Parcelize
class LanguageWrapper(
    val language: String,
    val languageModelId: String,
    val languageId: String,
) : Parcelable {
    /** A v1 language, known by its label alone. */
    constructor(language: String, languageModelId: String) : this(language, languageModelId, "")
}
