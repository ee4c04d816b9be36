package com.fenroLix.datamodel

import com.google.gson.annotations.SerializedName

/**
 * Answer of GET /geocode/search.
 */
data class GeocodeSearchResult(
    @SerializedName("addresses") val addressList: ArrayList<Address> = arrayListOf()
)
