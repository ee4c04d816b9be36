package com.fenroLix.datamodel

import com.google.gson.annotations.SerializedName

/**
 * Body of POST /customer/signup; keys as in LoginGoogleRequest. utcOffset is in milliseconds
 * (UtilsFunction.timeZone).
 */
data class RegistrationData(
    @SerializedName("is_company") val isCompany: Boolean,
    @SerializedName("country") val country: String?,
    @SerializedName("utc_offset") val utcOffset: Int,
    @SerializedName("promo_code") val promoCode: String,
    @SerializedName("name") val name: String,
    @SerializedName("phone") val phone: String?,
    @SerializedName("password") val password: String,
    @SerializedName("password_confirmation") val passwordConfirmation: String,
    @SerializedName("email") val email: String?,
    @SerializedName("nif") val nif: String,
    @SerializedName("agrupacion_id") val agrupationId: String
)
