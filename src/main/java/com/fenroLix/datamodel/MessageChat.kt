package com.fenroLix.datamodel

/**
 * Base of everything the chat channel delivers: the event name and when it happened.
 */
open class MessageChat(val event: String, val timestamp: String)
