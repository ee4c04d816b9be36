/*
 * Lists the HTTP verbs a request can use.
 */
package com.fenroLix.utils

enum class Method {
    POST,
    GET,
    PUT,
    DELETE
}
