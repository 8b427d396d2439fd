package com.brinonor.data.dto

import zg.b_2

/**
 * Callers must handle a null data, since it defaults to null when absent.
 */
data class ValidateVatNumberDto(
    @b_2("data")
    val data: ValidateVatDataDto? = null
)
