/*
 * String values compared against push data actions and notification click actions.
 */
package com.fenroLix.utils

object ACTIONS {
    const val ACTION_IN_PROCESS: String = "in_process"
    const val ACTION_PAY = "pay"
    const val ACTION_RATE = "rate"
    const val ACTION_CONFIRM_SCHEDULED = "confirm_scheduled_service"
}
