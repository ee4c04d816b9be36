/*
 * Groups three optional URL strings for profile and promo editing, each null when its key is
 * absent.
 */
package com.fenroLix.datamodel

import com.google.gson.annotations.SerializedName

data class UrlsClub(
    @SerializedName("edit_profile")
    val editProfile: String? = null,
    @SerializedName("new_promo")
    val newPromo: String? = null,
    @SerializedName("edit_promo")
    val editPromo: String? = null
)
