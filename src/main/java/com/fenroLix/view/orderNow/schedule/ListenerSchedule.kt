/*
 * Receives the pickers' date, with a zero-based month, and the chosen time.
 */
package com.fenroLix.view.orderNow.schedule

interface ListenerSchedule {
    fun setDate(year: Int, month: Int, day: Int)
    fun setTime(hour: Int, minute: Int)
}
