package com.fenroLix.datamodel

/**
 * A failed request: the message to show and the HTTP code (500 for a transport failure). Inside
 * this package it shadows kotlin.Error.
 */
data class Error(val message: String?, val code: Int)
