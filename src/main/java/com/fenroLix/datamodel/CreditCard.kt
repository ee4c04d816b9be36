package com.fenroLix.datamodel

/**
 * Card data for the Redsys web service. xml is the server's DATOSENTRADA element; soapString adds
 * the card fields before its closing tag and wraps it with the signature in a trataPeticion call.
 */
class CreditCard(
    private val cardNumber: String,
    private val expiredDate: String,
    private val cvv: String,
    private val xml: String?,
    private val signature: String?
) {
    val soapString: String
        get() {
            val data = xml.orEmpty().replace(
                "</DATOSENTRADA>",
                "<DS_MERCHANT_PAN>$cardNumber</DS_MERCHANT_PAN><DS_MERCHANT_EXPIRYDATE>$expiredDate" +
                    "</DS_MERCHANT_EXPIRYDATE><DS_MERCHANT_CVV2>$cvv</DS_MERCHANT_CVV2></DATOSENTRADA>"
            )
            return "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" " +
                "xmlns:web=\"http://webservice.sis.sermepa.es\"><soapenv:Body><web:trataPeticion>" +
                "<web:datoEntrada><![CDATA[<REQUEST>$data<DS_SIGNATUREVERSION>HMAC_SHA256_V1" +
                "</DS_SIGNATUREVERSION><DS_SIGNATURE>${signature.orEmpty()}</DS_SIGNATURE></REQUEST>]]>" +
                "</web:datoEntrada></web:trataPeticion></soapenv:Body></soapenv:Envelope>"
        }
}
