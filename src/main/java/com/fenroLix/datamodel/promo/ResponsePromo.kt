package com.fenroLix.datamodel.promo

import com.google.gson.annotations.SerializedName

/**
 * A page of promos.
 */
data class ResponsePromo(
    @SerializedName("promos")
    val promos: ArrayList<Promo> = arrayListOf()
)
