package com.zomato.ui.atomiclib.data.action

/** The outcome of an action's API call: its untyped response, or what went wrong. */
interface ApiCallback {
    fun onSuccess(data: Any?)
    fun onFailure(throwable: Throwable)
}
