/*
 * Identifies a traveler and its type as optional strings under snake_case JSON keys.
 */
package com.fenroLix.datamodel

import com.google.gson.annotations.SerializedName

data class TravelerIdWaypoint(
    @SerializedName("traveler_id")
    var travelerId: String? = null,
    @SerializedName("traveler_type")
    var travelerType: String? = null
)
