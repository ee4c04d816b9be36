package com.fenroLix.datamodel

import com.google.gson.annotations.SerializedName

/**
 * Destination point of a service request, with the Spanish keys of the origin (AddressOrigin).
 */
data class PositionDestination(
    @SerializedName("latitud") val latitude: Double?,
    @SerializedName("longitud") val longitude: Double?
)
