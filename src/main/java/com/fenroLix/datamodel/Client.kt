package com.fenroLix.datamodel

import com.google.gson.annotations.SerializedName

/**
 * The signed-in customer as the server returns it. PreferencesManager stores it as JSON. Every
 * field has a default, so Gson keeps the defaults of keys the server leaves out.
 */
data class Client(
    @SerializedName("id") val id: String? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("phone") var phone: String = "",
    @SerializedName("email") var email: String? = null,
    @SerializedName("avatar") var avatar: String? = null,
    @SerializedName("logo") var logo: String? = null,
    @SerializedName("is_company") var isCompany: Boolean = false,
    @SerializedName("invoice") var invoice: Boolean = false,
    @SerializedName("invoice_address") var invoiceAddress: String? = null,
    @SerializedName("address") var address: String? = null,
    @SerializedName("cifnif") var cifnif: String? = null,
    @SerializedName("employee") var employee: Employee? = null,
    @SerializedName("rating") val rating: String? = null,
    @SerializedName("permalink") val permalink: String? = null,
    @SerializedName("renew_privacy") val renewPrivacy: Boolean = false,
    @SerializedName("plus_club") val plusClub: Boolean = false,
    @SerializedName("plus_club_completion") val plusClubCompletion: Int = 0,
    @SerializedName("auth_token") var auth_token: String? = null,
    @SerializedName("endpoints") var endpoints: List<Endpoint> = emptyList(),
    var selected: Boolean = false
) {
    /**
     * The employee of a company account that signed in, if any.
     */
    data class Employee(@SerializedName("name") val name: String? = null)

    /**
     * An API path and its verbs joined by "|" (e.g. "GET|POST"), and whether this customer may
     * call it.
     */
    data class Endpoint(
        @SerializedName("path") val path: String? = null,
        @SerializedName("verb") val verb: String? = null,
        @SerializedName("allowed") val allowed: Boolean = false
    )
}
