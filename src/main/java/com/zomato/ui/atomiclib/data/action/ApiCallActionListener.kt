package com.zomato.ui.atomiclib.data.action

import okhttp3.Request

/** Told when an [ApiCallActionData] call starts, succeeds or fails. */
interface ApiCallActionListener {
    fun onStarted()
    fun onSuccess(response: ApiCallActionResponse?)
    fun onFailure(response: ApiCallActionResponse?, request: Request?)
}
