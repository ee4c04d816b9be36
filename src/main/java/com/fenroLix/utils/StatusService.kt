/*
 * Numeric status codes for a service, from 1 to 15 with no gaps. Each constant names one state,
 * such as pending, scheduled, in process, finished or cancelled.
 */
package com.fenroLix.utils

object StatusService {

    const val STATUS_PENDING = 1
    const val STATUS_PROCESING = 2
    const val STATUS_ATTENDED = 3
    const val STATUS_CANCELLED = 4
    const val STATUS_ERROR = 5
    const val STATUS_CONFIRMED = 6
    const val STATUS_IN_PROCESS = 7
    const val STATUS_FINISHED = 8
    const val STATUS_NO_TAXI = 9
    const val STATUS_WAITING_PASSENGER = 10
    const val STATUS_ABSENT_PASSENGER = 11
    const val STATUS_WAITING_TAXI_CONFIRMATION = 12
    const val STATUS_SERVICE_SCHEDULED = 13
    const val STATUS_SERVICE_FAILED = 14
    const val STATUS_PROCED_CANCELATION = 15

}
