package com.zomato.ui.atomiclib.data.action

/** Told whether an action's request succeeded. */
interface ActionResultListener {
    fun onSuccess(data: Any?)
    fun onFailure(data: Any?)
}
