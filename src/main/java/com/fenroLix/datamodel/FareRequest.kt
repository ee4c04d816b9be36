/*
 * Pairs an origin and a destination position, serialized under those JSON keys.
 */
package com.fenroLix.datamodel

import com.google.gson.annotations.SerializedName

data class FareRequest(
        @SerializedName("origin") val origin: Position,
        @SerializedName("destination") val destination: Position
)
