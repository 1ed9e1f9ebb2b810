package com.zomato.ui.atomiclib.data.action

import okhttp3.Request

/** Told when an action's request starts and how it ended; each does nothing unless overridden. */
interface ActionExecutionListener {
    fun onStarted() {}

    fun onSuccess(data: Any?) {}

    fun onFailure(data: Any?, request: Request?) {}
}
