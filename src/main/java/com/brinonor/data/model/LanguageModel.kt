/*
 * Describes a language model parsed from JSON: id, type and language, localized name and
 * description lists, a SortKey and an optional disabled flag.
 */
package com.brinonor.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

/**
 * disabled is nullable, so when the key is absent it reads as null rather than false.
 */
@Parcelize
data class LanguageModel(
    @SerializedName("modelId")
    val modelId: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("language")
    val language: String,
    @SerializedName("name")
    val name: ArrayList<LanguageName>,
    @SerializedName("description")
    val description: ArrayList<LanguageName>,
    @SerializedName("sortKey")
    val sortKey: SortKey,
    @SerializedName("disabled")
    val disabled: Boolean?
) : Parcelable
