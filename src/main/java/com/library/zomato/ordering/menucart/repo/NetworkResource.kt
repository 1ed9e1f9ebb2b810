package com.library.zomato.ordering.menucart.repo

/**
 * The state of one network call of the cart: loading, a success with its data, or an error with
 * its message.
 */
class NetworkResource<T>(
    val status: Status,
    val data: T?,
    val message: String?,
) {
    enum class Status {
        SUCCESS,
        ERROR,
        LOADING,
    }

    companion object {
        @JvmStatic
        fun <T> success(data: T?): NetworkResource<T> = NetworkResource(Status.SUCCESS, data, null)

        @JvmStatic
        fun <T> error(message: String?, data: T? = null): NetworkResource<T> = NetworkResource(Status.ERROR, data, message)

        @JvmStatic
        fun <T> loading(data: T? = null): NetworkResource<T> = NetworkResource(Status.LOADING, data, null)
    }
}
