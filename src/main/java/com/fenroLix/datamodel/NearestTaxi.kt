package com.fenroLix.datamodel

import com.google.gson.annotations.SerializedName

/**
 * Answer of GET /taxis/nearest.
 */
data class NearestTaxi(
    @SerializedName("taxis") val nearestTaxi: List<Taxi>? = null
)
