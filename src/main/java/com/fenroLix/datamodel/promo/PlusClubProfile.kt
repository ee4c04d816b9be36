/*
 * Describes a club's profile for Gson: display name, description, weekly hours, promo tags,
 * address and coordinates.
 */
package com.fenroLix.datamodel.promo

import com.fenroLix.datamodel.TagsPromo
import com.google.gson.annotations.SerializedName

data class PlusClubProfile(
  @SerializedName("plus_club_visible_name") val plusClubVisibleName: String? = null,
  @SerializedName("plus_club_description") val plusClubDescription: String? = null,
  @SerializedName("plus_club_opening_hours") val plusClubOpeningHours: OpeningHours,
  @SerializedName("tags")
  val tags: ArrayList<TagsPromo> = arrayListOf(),
  @SerializedName("plus_club_address") val plusClubAddress: String? = null,
  @SerializedName("plus_club_latitude") val plusClubLatitude: String? = null,
  @SerializedName("plus_club_longitude") val plusClubLongitude: String? = null
)
