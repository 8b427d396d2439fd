package com.brinonor.data.dto

import com.google.gson.annotations.SerializedName as b_2

/**
 * Callers must handle a null data, since it defaults to null when absent.
 */
data class ValidateVatNumberDto(
    @b_2("data")
    val data: ValidateVatDataDto? = null
)
