/*
 * Gson-mapped support ticket with mutable, mostly nullable fields. Its status and type arrive as
 * KeyDescription objects, and attachments and answers default to empty lists.
 */
package com.fenroLix.datamodel

import com.google.gson.annotations.SerializedName

/**
 * Each field is set from the JSON key in its annotation, so agrupacion_id fills agrupationId while
 * agrupation keeps its own spelling.
 */
data class Tickets(
    @SerializedName("id") var id: String? = null,
    @SerializedName("permalink") var permalink: String? = null,
    @SerializedName("status") var status: KeyDescription? = null,
    @SerializedName("ticket_type") var ticketType: KeyDescription? = null,
    @SerializedName("content") var content: String? = null,
    @SerializedName("agrupation") var agrupation: String? = null,
    @SerializedName("subject") var subject: String? = null,
    @SerializedName("service") var service: Int? = null,
    @SerializedName("agent") var agent: String? = null,
    @SerializedName("petitioner") var petitioner: String? = null,
    @SerializedName("email") var email: String? = null,
    @SerializedName("agrupacion_id") var agrupationId: Int? = null,
    @SerializedName("attachments") var attachments: List<Attachments> = emptyList(),
    @SerializedName("answers") var answers: List<Answers> = emptyList()
)
