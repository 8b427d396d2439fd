package com.brinonor.data.model.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The language list of the v1 models call: each language with its service labels.
 */
@Parcelize
data class LanguageConfiguration(@SerializedName("languages") val languages: List<ConfigurationLanguage>) : Parcelable

@Parcelize
data class ConfigurationLanguage(@SerializedName("name") val name: ConfigurationLanguageName?) : Parcelable

@Parcelize
data class ConfigurationLanguageName(@SerializedName("serviceLabel1") val serviceLabel1: String?) : Parcelable
