/*
 * Holds the support ticket id that Gson reads from the support_ticket_id key.
 */
package com.fenroLix.datamodel

import com.google.gson.annotations.SerializedName

data class TicketResponse(
    @SerializedName("support_ticket_id") val ticketId: String
)
