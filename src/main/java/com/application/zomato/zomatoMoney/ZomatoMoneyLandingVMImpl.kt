package com.application.zomato.zomatoMoney

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The app-money landing page's view model. No line of the app names the page's endpoint or its
 * response, so loading only asks the page, which observes [loadRequest], for its data again
 * (true: a forced refresh).
 */
class ZomatoMoneyLandingVMImpl : ViewModel() {
    val loadRequest = MutableLiveData<Boolean>()

    fun loadData(forceRefresh: Boolean) {
        loadRequest.value = forceRefresh
    }
}
