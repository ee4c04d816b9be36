package com.fenroLix.utils

import android.content.Context
import com.fenroLix.R

// API keys in the order of the spinners' entries (R.array.status_ticket, R.array.type_ticket in values/support.xml); "" is every status.
private val statusTicket = arrayOf("", "pending", "waiting_answer", "approved", "rejected", "closed")
private val typeTicket = arrayOf("incident", "complaint", "lost_item", "suggestion")

fun getStatusTicket(position: Int): String = statusTicket.getOrElse(position) { "" }

fun getTypeTicket(position: Int): String = typeTicket.getOrElse(position) { "" }

fun Context.getEmptyMessageStateTicket(status: String): CharSequence =
    resources.getStringArray(R.array.empty_tickets)[statusTicket.indexOf(status).coerceAtLeast(0)]
