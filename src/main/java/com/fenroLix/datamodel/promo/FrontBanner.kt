/*
 * Holds a banner's id and two image variants, medium and original, read through Gson.
 */
package com.fenroLix.datamodel.promo

import com.google.gson.annotations.SerializedName

data class FrontBanner(
  @SerializedName("id") val id: String? = null,
  @SerializedName("medium") val medium: String? = null,
  @SerializedName("original") val original: String? = null
)
