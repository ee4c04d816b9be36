/*
 * String identifiers compared against a payment's class name or type to choose a payment flow.
 */
package com.fenroLix.utils

object PAYMENTMETHOD {
    const val EFECTIVO = "cash"
    /**
     * SUSCRIBER and ABONADO hold the same string, so they match the same value.
     */
    const val SUSCRIBER = "suscriber"
    const val ABONADO = "suscriber"
    const val CAYAN = "cayan"
    const val ECOLLECT = "ecollect"
    const val REDSYS = "redsys"
    const val SABADELL = "sabadell"
    const val TRANSBANK = "transbank"
    const val PAYEEZY = "payeezy"
    const val SPREEDLY = "spreedly"
    const val CARDNET = "cardnet"
    const val OTHER_CARD = "OTHER_CARD"

    const val TRANSFER = "transfer"
    const val PREPAGO = "prepaid"
    const val SHARE = "share"

    const val INFORMACION_PAGO = ""
}
