package com.fenroLix.datamodel

/**
 * The service id and action a push notification opened the app with.
 */
data class NotificationFirebase(
    var idService: String? = null,
    var action: String? = null
)
