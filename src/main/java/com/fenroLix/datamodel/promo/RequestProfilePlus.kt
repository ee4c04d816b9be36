/*
 * Holds profile fields that Gson serializes under the SerializedName keys; the properties are var,
 * so callers can fill them in after construction.
 */
package com.fenroLix.datamodel.promo

import com.google.gson.annotations.SerializedName

/**
 * Only plusClubOpeningHours has no default and must be passed; latitude and longitude are held as
 * strings.
 */
data class RequestProfilePlus(
    @SerializedName("plus_club_visible_name")
    var plusClubVisibleName: String = "",
    @SerializedName("plus_club_description")
    var plusClubDescription: String = "",
    @SerializedName("plus_club_opening_hours")
    var plusClubOpeningHours: OpeningHours,
    @SerializedName("tag_ids")
    var tags: ArrayList<String> = arrayListOf(),
    @SerializedName("plus_club_address")
    var plusClubAddress: String = "",
    @SerializedName("plus_club_latitude")
    var plusClubLatitude: String = "",
    @SerializedName("plus_club_longitude")
    var plusClubLongitude: String = "",
)
