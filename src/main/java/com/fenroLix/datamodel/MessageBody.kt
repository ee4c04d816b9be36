/*
 * Holds a chat payload; each message kind fills some fields and leaves the rest null.
 */
package com.fenroLix.datamodel

class MessageBody (
    val text: String?,
    val lat: String?,
    val lon: String?,
    val duration_ms: Int?,
    val url: String?
)
