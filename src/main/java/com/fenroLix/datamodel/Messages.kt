package com.fenroLix.datamodel

import com.google.gson.annotations.SerializedName

/**
 * A message of the customer's inbox. date is "dd/MM/yyyy"; a null readed counts as unread.
 */
data class Messages(
    @SerializedName("id") val id: String? = null,
    @SerializedName("subject") val subject: String? = null,
    @SerializedName("date") val date: String? = null,
    @SerializedName("time") val time: String? = null,
    @SerializedName("readed") val readed: Boolean? = null
)
