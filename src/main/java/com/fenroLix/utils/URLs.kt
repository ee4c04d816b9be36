/*
 * Relative API endpoint paths grouped by area: authentication, account, places, requests and
 * others. Paths containing {id} are templates whose placeholder must be replaced with an
 * identifier before a request, while the rest are used as they stand. Employee variants of the
 * authentication, password recovery and activation calls sit under /employee.
 */
package com.fenroLix.utils

object URLs {
    //Aut
    const val AUTHENTICATE = "/authenticate"
    const val AUTHENTICATE_EMPLOYEE = "/employee/authenticate"
    const val RECOVER_PASSWORD = "/customer/recover_password"
    const val RECOVER_PASSWORD_EMPLOYEE = "/employee/recover_password"
    const val CONFIRM_ACTIVATE_CODE = "/customer/confirm"
    const val RESEND_ACTIVATE_CODE = "/customer/resend_activation_code"
    const val CONFIRM_ACTIVATE_CODE_EMPLOYEE = "/employee/confirm"
    const val RESEND_ACTIVATE_CODE_EMPLOYEE = "/employee/resend_activation_code"

    //AccountParametersDTO
    const val RENEW_PRIVACY = "/customer/renew_privacy"
    const val UPDATE_PROFILE = "/customer/update_profile"
    const val PAYMENTS_AVAILABLE = "/payments/available"
    const val PAYMENTS_AVAILABLE_GROUP = "/payments/available_for_agrupation"
    const val PROMOS = "/promos"
    /**
     * {id} is filled in with the account identifier, as in /account/movements/42.
     */
    const val ACCOUNT_MOVEMENTS = "/account/movements/{id}"
    const val CUSTOMER_PAYMENT_METHODS = "/customer/payment_methods"

    //Places
    const val FAVORITES = "/favorites"
    const val EDIT_FAVORITE= "/favorite/{id}"
    const val LAST_ADDRESS= "/last_addresses"
    const val TAXIS_NEAREST = "/taxis/nearest"

    //Requests
    const val SERVICE_CALL_TAXI = "/service/{id}/call_driver"
    const val SERVICE_IN_PROCESS = "/services/in_process"
    const val SERVICE_IN_PROCESS_LIST = "/services/in_process_list"
    const val SERVICE_POSITIONS = "/service/{id}/positions"
    const val RATE_SERVICE = "/service/{id}/rate"
    const val SERVICES = "/services"
    const val FCM_TOKEN = "/customer/fcm_token"

    //Otros
    const val SCHEDULES = "/services/scheduled"
    const val SUPPORTS = "/support_tickets"
    const val CREATE_SHARED_SERVICE = "/shared_service/{id}/request"
    const val LIST_MESSAGES = "/messages"
    const val LIST_SHARED_SERVICE = "/shared_services"
    const val SHARED_SERVICE_IN_PROCESS = "/shared_services/in_process"
    const val DETAIL_SERVICE = "/service/{id}/detail"
}
