package com.brinonor.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as b_2

/**
 * name and description are lists of LanguageName; a null disabled is distinct from false.
 */
@Parcelize
data class LanguageModel(
    @b_2("modelId")
    val modelId: String,
    @b_2("type")
    val type: String,
    @b_2("language")
    val language: String,
    @b_2("name")
    val name: ArrayList<LanguageName>,
    @b_2("description")
    val description: ArrayList<LanguageName>,
    @b_2("sortKey")
    val sortKey: SortKey,
    @b_2("disabled")
    val disabled: Boolean?
) : Parcelable
