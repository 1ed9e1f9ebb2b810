package com.application.zomato.main

import android.app.Activity
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.application.zomato.tabbed.home.HomeRepoProvider
import com.zomato.android.locationkit.utils.LocationKitUtils

/** Reloads the home of the current city for [activity]; tasks go through [dispatcher] to the main thread. */
class HomeRefreshHelper(val activity: Activity) {

    val dispatcher = Dispatcher()

    class Dispatcher {
        private val handler = Handler(Looper.getMainLooper())

        fun dispatch(task: Runnable) {
            handler.post(task)
        }
    }

    fun refreshHome() {
        val owner = activity as? LifecycleOwner ?: return
        HomeRepoProvider.getRepository().fetchData(null, LocationKitUtils.getCurrentCity()?.id, owner.lifecycleScope)
    }
}
