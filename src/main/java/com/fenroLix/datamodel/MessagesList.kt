package com.fenroLix.datamodel

/**
 * Answer of GET messages. Nothing in the app reads it yet.
 */
class MessagesList
