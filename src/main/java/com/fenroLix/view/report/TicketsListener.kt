package com.fenroLix.view.report

import com.fenroLix.datamodel.Tickets

/**
 * Implemented by TicketsActivity for its list and detail fragments.
 */
interface TicketsListener {
    fun onClickTicket(tickets: Tickets)
    fun onClickReplyTicket()
}
