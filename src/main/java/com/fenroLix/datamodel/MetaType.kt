package com.fenroLix.datamodel

import com.google.gson.annotations.SerializedName

/**
 * A movement type explained on the wallet help screen.
 */
data class MetaType(
    @SerializedName("name") val name: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("icon_url") val iconUrl: String? = null
)
