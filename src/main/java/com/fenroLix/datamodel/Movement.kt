package com.fenroLix.datamodel

import com.google.gson.annotations.SerializedName

/**
 * A wallet movement. date is the paging cursor of GET /account/movements; the local database
 * keys movements by id and accountId (Agrupation.accountId).
 */
data class Movement(
    @SerializedName("id") val id: String? = null,
    @SerializedName("date") val date: String? = null,
    @SerializedName("account_id") val accountId: Int? = null,
    @SerializedName("concept") val concept: String? = null,
    @SerializedName("amount") val amount: Float? = null,
    @SerializedName("icon_url") val iconUrl: String? = null
)
