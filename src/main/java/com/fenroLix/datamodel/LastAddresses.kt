package com.fenroLix.datamodel

import com.google.gson.annotations.SerializedName

/**
 * An entry of GET /last_addresses, with Address's Spanish keys.
 */
class LastAddresses(
    @SerializedName("nombre") val name: String? = null,
    @SerializedName("calle") val street: String? = null,
    @SerializedName("localidad") val locality: String? = null,
    @SerializedName("provincia") val province: String? = null,
    @SerializedName("pais") val country: String? = null,
    @SerializedName("latitud") val latitude: String? = null,
    @SerializedName("longitud") val longitude: String? = null
) : Suggestion(4)
