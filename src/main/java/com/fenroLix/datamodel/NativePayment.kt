package com.fenroLix.datamodel

import com.google.gson.annotations.SerializedName

/**
 * A gateway answer. code follows REDSYSCREDITCARD (0 paid, 1 card data needed); with code 1, data
 * is the JSON text of a RedsysModel.
 */
data class NativePayment(
    @SerializedName("code") val code: Int? = null,
    @SerializedName("data") val data: String? = null
)
