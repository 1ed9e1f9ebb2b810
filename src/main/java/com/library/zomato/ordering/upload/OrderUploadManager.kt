package com.library.zomato.ordering.upload

/** Tells its listeners when an ordering request (such as marking a favourite) starts and ends. */
class OrderUploadManager private constructor() {

    interface Listener {
        fun onUploadStarted(requestType: Int, id: Int, data: Any?)

        /** [data] is the request's object (the tab), [status] "success" or "failed". */
        fun onUploadFinished(requestType: Int, status: String?, message: String?, success: Boolean, data: Any?) {}
    }

    val listeners = ArrayList<Listener?>()

    fun addListener(listener: Listener) {
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    fun removeListener(listener: Listener) {
        listeners.remove(listener)
    }

    fun notifyFinished(requestType: Int, status: String?, message: String?, success: Boolean, data: Any?) {
        for (listener in ArrayList(listeners)) listener?.onUploadFinished(requestType, status, message, success, data)
    }

    companion object {
        private val instance = OrderUploadManager()

        @JvmStatic
        fun getInstance(): OrderUploadManager = instance
    }
}
