package com.zomato.commons.network

/**
 * A value loaded from the network together with its state: [Status.SUCCESS] with data,
 * [Status.ERROR] with an optional message (and optional data), or [Status.LOADING].
 * The order of the Status constants is read by ordinal (success, error, loading).
 */
data class Resource<T>(val status: Status, val data: T?, val message: String?) {

    enum class Status {
        SUCCESS,
        ERROR,
        LOADING
    }

    companion object {
        @JvmField
        val NO_DATA: Nothing? = null

        @JvmStatic
        fun <T> success(data: T?): Resource<T> = Resource(Status.SUCCESS, data, null)

        @JvmStatic
        @JvmOverloads
        fun <T> error(message: String? = null, data: T? = null): Resource<T> = Resource(Status.ERROR, data, message)

        @JvmStatic
        @JvmOverloads
        fun <T> loading(data: T? = null): Resource<T> = Resource(Status.LOADING, data, null)
    }
}
