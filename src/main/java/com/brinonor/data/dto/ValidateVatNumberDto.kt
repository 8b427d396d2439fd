/*
 * Gson-mapped wrapper whose optional data object stays null when the key is absent.
 */
package com.brinonor.data.dto

import com.google.gson.annotations.SerializedName

data class ValidateVatNumberDto(
    @SerializedName("data")
    val data: ValidateVatDataDto? = null
)
