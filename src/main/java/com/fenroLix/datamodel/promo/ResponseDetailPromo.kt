package com.fenroLix.datamodel.promo

import com.fenroLix.datamodel.TagsPromo
import com.google.gson.annotations.SerializedName

/**
 * A promo with everything its detail and edit screens show. openingHours has no default, so
 * Gson builds this without the constructor and the server must send every list.
 */
data class ResponseDetailPromo(
    @SerializedName("description")
    val description: String? = null,

    @SerializedName("store_description")
    val storeDescription: String? = null,

    @SerializedName("address")
    val address: String? = null,

    @SerializedName("zone")
    val zone: String? = null,

    @SerializedName("begins_at")
    val beginsAt: String? = null,

    @SerializedName("ends_at")
    val endsAt: String? = null,

    @SerializedName("phone")
    val phone: String? = null,

    @SerializedName("share_url")
    val shareUrl: String? = null,

    @SerializedName("latitude")
    val latitude: String? = null,

    @SerializedName("longitude")
    val longitude: String? = null,

    @SerializedName("discount")
    val discount: Int? = null,

    @SerializedName("front_banner")
    val front_banner: FrontBanner? = null,

    @SerializedName("banners")
    val banners: ArrayList<FrontBanner> = arrayListOf(),

    @SerializedName("opening_hours")
    val openingHours: OpeningHours,

    @SerializedName("tags")
    val tags: ArrayList<TagsPromo> = arrayListOf(),

    @SerializedName("assignable_tags")
    val assignableTags: ArrayList<TagsPromo> = arrayListOf()
)
