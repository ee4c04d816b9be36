package com.fenroLix.datamodel

import com.google.gson.annotations.SerializedName

/**
 * A coded value with its display text, such as a ticket's status or type.
 */
data class KeyDescription(
    @SerializedName("key") val key: String? = null,
    @SerializedName("description") val description: String? = null
)
