/*
 * Gson response model for a VAT number check whose JSON keys are snake_case; every field is
 * nullable with a null default, so a key missing from the reply leaves that property null.
 */
package com.brinonor.data.dto

import com.google.gson.annotations.SerializedName

data class ValidateVatDataDto(
    @SerializedName("success") val success: Boolean?=null,
    @SerializedName("valid") val valid: Boolean?=null,
    @SerializedName("database") val database: String?=null,
    @SerializedName("format_valid") val format_valid: Boolean?=null,
    @SerializedName("query") val query: String?=null,
    @SerializedName("country_code") val country_code: String?=null,
    @SerializedName("vat_number") val vat_number: String?=null,
    @SerializedName("company_name") val company_name: String?=null,
    @SerializedName( "company_address") val company_address: String?=null,
)
