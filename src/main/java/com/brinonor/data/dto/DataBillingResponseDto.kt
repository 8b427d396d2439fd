/*
 * Holds billing details read from JSON, including nested address and VAT-method objects. Every
 * property is nullable and defaults to null, so a key missing from the payload leaves that
 * property null.
 */
package com.brinonor.data.dto

import com.google.gson.annotations.SerializedName

/**
 * Callers must null-check each field, including fullName, which is a separate value next to
 * firstName and lastName rather than one built from them.
 */
data class DataBillingResponseDto(
    @SerializedName("firstName")
    val firstName: String? = null,
    @SerializedName("lastName")
    val lastName: String? = null,
    @SerializedName("phone")
    val phone: String? = null,
    @SerializedName("vatNumber")
    val vatNumber: String? = null,
    @SerializedName("company")
    val company: String? = null,
    @SerializedName("state")
    val state: String? = null,
    @SerializedName("bankAccountNr")
    val bankAccountNr: String? = null,
    @SerializedName("address")
    val address: AddressBillingResponseDto? = null,
    @SerializedName("vatMethod")
    val vatMethod: VatMethodBillingResponseDto? = null,
    @SerializedName("exactBatchId")
    val exactBatchId: String? = null,
    @SerializedName("exactCode")
    val exactCode: String? = null,
    @SerializedName("fullName")
    val fullName: String? = null,
)
