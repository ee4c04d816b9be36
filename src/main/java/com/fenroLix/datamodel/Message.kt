package com.fenroLix.datamodel

/**
 * Answer of the favorite, rating, driver-call and FCM-token endpoints. The app reads nothing
 * from it, only whether the request succeeded.
 */
class Message
