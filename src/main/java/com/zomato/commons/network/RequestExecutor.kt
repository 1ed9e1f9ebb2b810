package com.zomato.commons.network

import com.zomato.commons.network.retrofit.RetrofitHelper
import okhttp3.Request
import okhttp3.Response

/** Runs a prepared request with the app's HTTP client, on the calling thread. */
object RequestExecutor {
    @JvmStatic
    fun execute(request: Request, tag: String?): Response = RetrofitHelper.client.newCall(request).execute()
}
