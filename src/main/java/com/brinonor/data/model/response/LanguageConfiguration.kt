package com.brinonor.data.model.response

import com.google.gson.annotations.SerializedName

/**
 * The language list of the v1 models call: each language with its service labels.
 */
data class LanguageConfiguration(@SerializedName("languages") val languages: List<ConfigurationLanguage>)

data class ConfigurationLanguage(@SerializedName("name") val name: ConfigurationLanguageName?)

data class ConfigurationLanguageName(@SerializedName("serviceLabel1") val serviceLabel1: String?)
