/*
 * Holds one day's hours; from, to and the closed flag all arrive as nullable strings.
 */
package com.fenroLix.datamodel.promo

import com.google.gson.annotations.SerializedName

data class OpeningHoursDetail(
  @SerializedName("from") var from: String? = null,
  @SerializedName("to") var to: String? = null,
  @SerializedName("closed") var closed: String? = null
)
