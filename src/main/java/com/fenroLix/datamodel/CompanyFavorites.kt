package com.fenroLix.datamodel

import com.google.gson.annotations.SerializedName

/**
 * An entry of GET /companies/favorites: the favorites one company shares with the customer.
 */
data class CompanyFavorites(
    @SerializedName("favorites") val favorites: ArrayList<Favorite> = arrayListOf()
)
