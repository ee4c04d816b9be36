package com.fenroLix.datamodel

/**
 * Answer of PUT /service/{id}/cancel. The app reads nothing from it, only whether the request
 * succeeded.
 */
class ServiceCacelated
