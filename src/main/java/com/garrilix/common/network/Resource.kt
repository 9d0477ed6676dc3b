package com.garrilix.common.network

/**
 * A request's state for the UI: its data (kept while loading), its status and an error message.
 */
class Resource<T>(val status: Status, val data: T?, val message: String?) {
    companion object {
        @JvmStatic
        fun <T> success(data: T): Resource<T> = Resource(Status.SUCCESS, data, null)

        @JvmStatic
        fun <T> noData(data: T?): Resource<T> = Resource(Status.EMPTY, data, null)

        @JvmStatic
        fun <T> error(msg: String): Resource<T> = Resource(Status.ERROR, null, msg)

        @JvmStatic
        fun <T> loading(data: T?): Resource<T> = Resource(Status.LOADING, data, null)
    }
}
