/*
 * Carries one promotion mapped by Gson from the JSON keys named in SerializedName; every property
 * is nullable with a null default, so a missing key leaves it null.
 */
package com.fenroLix.datamodel.promo

import com.google.gson.annotations.SerializedName

/**
 * The ends_at and validated_at times stay unparsed strings.
 */
data class Promo(
    @SerializedName("id")
    val id: String? = null,

    @SerializedName("discount")
    val discount: Int? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("zone")
    val zone: String? = null,

    @SerializedName("address")
    val address: String? = null,

    @SerializedName("front_banner")
    val front_banner: FrontBanner? = null,

    @SerializedName("ends_at")
    val endsAt: String? = null,

    @SerializedName("validated_at")
    val validatedAt: String? = null
)
