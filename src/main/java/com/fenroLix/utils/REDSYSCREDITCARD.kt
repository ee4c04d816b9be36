/*
 * Integer result codes for a Redsys card payment; no constant uses 3.
 */
package com.fenroLix.utils

object REDSYSCREDITCARD {
    const val PAYMENT_OK = 0
    const val TOKEN_NEEDED = 1
    const val WRONG_SIGN = 2
    const val MISSING_DATA = 4
    const val ERROR_PARSING_XML = 5
    const val ERROR_REDSYS = 6
    const val ERROR_RESPONSE = 7
    const val MISSING_DS_ORDER = 8
    const val NOT_FOUND_TRANSACTION = 9
}
