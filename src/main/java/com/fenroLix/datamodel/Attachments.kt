package com.fenroLix.datamodel

import com.google.gson.annotations.SerializedName

/**
 * A file attached to a support ticket or to one of its answers; downloaded by id.
 */
data class Attachments(
    @SerializedName("id") val id: String? = null,
    @SerializedName("name") val name: String? = null
)
