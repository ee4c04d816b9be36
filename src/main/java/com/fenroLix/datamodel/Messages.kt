package com.fenroLix.datamodel

import com.google.gson.annotations.SerializedName

/**
 * A message of the customer's inbox. date is "dd/MM/yyyy"; a null readed counts as unread. replies
 * are the answers sent to it, each a Messages without replies.
 */
data class Messages(
    @SerializedName("id") val id: String? = null,
    @SerializedName("subject") val subject: String? = null,
    @SerializedName("date") val date: String? = null,
    @SerializedName("time") val time: String? = null,
    @SerializedName("readed") val readed: Boolean? = null,
    @SerializedName("sender") val sender: String? = null,
    @SerializedName("body") val body: String? = null,
    @SerializedName("replies") val replies: List<Messages> = emptyList()
)
