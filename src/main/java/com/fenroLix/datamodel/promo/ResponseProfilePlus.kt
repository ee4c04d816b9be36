package com.fenroLix.datamodel.promo

/**
 * Answer of GET and PUT customer/plus_club. Nothing in the app reads it yet.
 */
class ResponseProfilePlus
