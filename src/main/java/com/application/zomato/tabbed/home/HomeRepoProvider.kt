package com.application.zomato.tabbed.home

import com.zomato.commons.network.retrofit.RetrofitHelper

/** Hands out the one home repository, and keeps the profile progress shown across screens. */
class HomeRepoProvider private constructor() {

    var profileProgress: Int? = null

    // The service is made for each call, so it follows the base-URL setting.
    private val homeRepo: HomeRepo by lazy { HomeRepo { RetrofitHelper.createService(HomeService::class.java, "Zomato") } }

    companion object {
        private val sharedInstance by lazy { HomeRepoProvider() }

        @JvmStatic
        fun getInstance(): HomeRepoProvider = sharedInstance

        @JvmStatic
        fun getRepository(): HomeRepo = sharedInstance.homeRepo
    }
}
