package com.fenroLix.datamodel

import com.google.gson.annotations.SerializedName

/**
 * Answer of POST /geocode/reverse, best match first.
 */
data class GeoResponse(
    @SerializedName("addresses") val arryAddress: ArrayList<Address> = arrayListOf()
)
