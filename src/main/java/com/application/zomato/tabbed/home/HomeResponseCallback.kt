package com.application.zomato.tabbed.home

import com.application.zomato.tabbed.data.HomeData

/** Receives the result of a home fetch: the home data, or the error data and cause. */
interface HomeResponseCallback {
    fun onSuccess(homeData: HomeData)
    fun onFailure(homeData: HomeData?, throwable: Throwable?)
}
