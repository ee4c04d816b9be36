/*
 * Wraps one chat event as a status plus either data or an error. The private constructor means
 * only the companion factories build instances: MESSAGE carries data, ERROR carries an error, and
 * OPEN carries neither. Because T is declared out, a ChatResource of a subtype can be used where a
 * ChatResource of its supertype is expected.
 */
package com.fenroLix.datamodel

class ChatResource<out T> private constructor(private val status: Status, private val data: T?,
                                              private val error: Error?) {

    fun getStatus(): Status {
        return status
    }

    fun getData(): T? {
        return data
    }

    fun getError(): Error? {
        return error
    }

    enum class Status {
        MESSAGE, ERROR, OPEN
    }

    companion object {

        fun <T> message(data: T?): ChatResource<T> {
            return ChatResource(Status.MESSAGE, data, null)
        }

        fun <T> error(error: Error?): ChatResource<T> {
            return ChatResource(Status.ERROR, null, error)
        }

        fun <T> open(): ChatResource<T> {
            return ChatResource(Status.OPEN, null,null)
        }
    }
}
