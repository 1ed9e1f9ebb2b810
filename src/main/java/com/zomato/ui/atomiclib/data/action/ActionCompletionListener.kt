package com.zomato.ui.atomiclib.data.action

/** Told how an action that finishes later (a screenshot, a call) ended; each does nothing unless overridden. */
interface ActionCompletionListener {
    fun onSuccess(data: Any?) {}

    fun onFailure(data: Any? = null) {}

    /** [onFailure] called with its default filled in where bit 1 of [mask] says the data was left out. */
    object Defaults {
        @JvmStatic
        fun onFailure(listener: ActionCompletionListener, data: Any?, mask: Int) =
            listener.onFailure(if (mask and 1 != 0) null else data)
    }
}
