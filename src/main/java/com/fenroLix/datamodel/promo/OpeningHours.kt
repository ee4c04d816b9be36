/*
 * Maps a weekday-numbered JSON object to one OpeningHoursDetail per day through Gson names.
 */
package com.fenroLix.datamodel.promo

import com.google.gson.annotations.SerializedName

data class OpeningHours(
  @SerializedName("1") var monday: OpeningHoursDetail,
  @SerializedName("2") var tuesday: OpeningHoursDetail,
  @SerializedName("3") var wednesday: OpeningHoursDetail,
  @SerializedName("4") var thursday: OpeningHoursDetail,
  @SerializedName("5") var friday: OpeningHoursDetail,
  @SerializedName("6") var saturday: OpeningHoursDetail,
  @SerializedName("0") var sunday: OpeningHoursDetail
)
