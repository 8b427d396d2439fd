package com.brinonor.data.dto

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is nullable and defaults to null, so any subset may be absent. Callers must
 * null-check each field, including the nested address and vatMethod objects.
 */
data class DataBillingResponseDto(
    @b_2("firstName")
    val firstName: String? = null,
    @b_2("lastName")
    val lastName: String? = null,
    @b_2("phone")
    val phone: String? = null,
    @b_2("vatNumber")
    val vatNumber: String? = null,
    @b_2("company")
    val company: String? = null,
    @b_2("state")
    val state: String? = null,
    @b_2("bankAccountNr")
    val bankAccountNr: String? = null,
    @b_2("address")
    val address: AddressBillingResponseDto? = null,
    @b_2("vatMethod")
    val vatMethod: VatMethodBillingResponseDto? = null,
    @b_2("exactBatchId")
    val exactBatchId: String? = null,
    @b_2("exactCode")
    val exactCode: String? = null,
    @b_2("fullName")
    val fullName: String? = null,
)
