package com.library.zomato.ordering.upload

import com.library.zomato.ordering.data.ZTab
import com.zomato.commons.network.models.CommonResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The answer to a favourite request for [tab] ([tabId]): on success the tab's favourite flag follows
 * the request (1701 set, 1702 unset) and the listeners hear "success"; otherwise they hear
 * [failure] (status, message, success flag).
 */
class OrderUploadCallback(
    private val uploadManager: OrderUploadManager,
    private val failure: Array<Any?>,
    private val tab: ZTab?,
    private val tabId: String,
    private val eventType: Int
) : Callback<CommonResponse?> {

    override fun onResponse(call: Call<CommonResponse?>, response: Response<CommonResponse?>) {
        if (!response.isSuccessful) return fail()
        tab?.isFavorite = eventType == 1701
        uploadManager.notifyFinished(eventType, "success", null, true, tab ?: tabId)
    }

    override fun onFailure(call: Call<CommonResponse?>, t: Throwable) = fail()

    private fun fail() =
        uploadManager.notifyFinished(eventType, failure[0] as String?, failure[1] as String?, failure[2] as Boolean, tab ?: tabId)
}
