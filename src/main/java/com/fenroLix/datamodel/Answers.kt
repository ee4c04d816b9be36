package com.fenroLix.datamodel

import com.google.gson.annotations.SerializedName

/**
 * An answer to a support ticket, from the support agent or from the customer.
 */
data class Answers(
    @SerializedName("author") val author: String? = null,
    @SerializedName("content") val content: String? = null,
    @SerializedName("attachments") val attachments: List<Attachments> = emptyList()
)
