/*
 * Wraps the outcome of a data request in one of four statuses. The private constructor forces
 * callers through the companion factories, which set data only for SUCCESS and error only for
 * ERROR. The loading value defaults to true, and only loading() can pass false.
 */
package com.fenroLix.datamodel

class Resource<T> private constructor(val status: Status,
                                      val data: T?,
                                      val error: Error?,
                                      val loading: Boolean = true) {

    companion object {

        fun <T> success(data: T?): Resource<T> {
            return Resource(Status.SUCCESS, data, null)
        }

        fun <T> error(error: Error): Resource<T> {
            return Resource(Status.ERROR, null, error)
        }

        fun <T> empty(): Resource<T> {
            return Resource(Status.EMPTY, null, null)
        }

        fun <T> loading(loading: Boolean = true): Resource<T> {
            return Resource(Status.LOADING, null, null, loading)
        }

    }

    enum class Status {
        SUCCESS,
        ERROR,
        EMPTY,
        LOADING
    }

}
