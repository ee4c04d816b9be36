package com.fenroLix.datamodel.promo

import com.google.gson.annotations.SerializedName

/**
 * Answer of GET and PUT customer/plus_club: the business profile and how complete it is (0-100).
 */
data class ResponseProfilePlus(
    @SerializedName("plus_club") val plusClub: PlusClubProfile? = null,
    @SerializedName("plus_club_completion") val plusClubCompletion: Int = 0
)
