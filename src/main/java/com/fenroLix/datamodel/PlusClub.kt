package com.fenroLix.datamodel

import com.google.gson.annotations.SerializedName

/**
 * The plus-club settings of the app configuration.
 */
data class PlusClub(
    @SerializedName("plus_club") val plusClub: Boolean = false,
    @SerializedName("presentation_image") val presentationImage: String? = null,
    @SerializedName("plus_club_agrupation") val plusClubAgrupation: String? = null,
    @SerializedName("tags") val tags: ArrayList<TagsPromo>? = null,
    @SerializedName("help_link") val helpLink: String? = null
)
