package com.fenroLix.datamodel

import com.google.gson.annotations.SerializedName

/**
 * The signed request the server prepares for the Redsys web service.
 */
data class RedsysModel(
    @SerializedName("xml") val xml: String? = null,
    @SerializedName("signature") val signature: String? = null
)
