package com.application.zomato.main

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.application.zomato.tabbed.home.HomeRepoProvider
import com.zomato.library.locations.ZomatoLocationManager

/** Reloads the home at the app's place once its city changed; tasks go through [dispatcher] to the main thread. */
class HomeRefreshHelper(val activity: Activity) {

    val dispatcher = Dispatcher()

    class Dispatcher {
        private val handler = Handler(Looper.getMainLooper())

        fun dispatch(task: Runnable) {
            handler.post(task)
        }
    }

    /** A home already of the place's city (the picker and a device fix load it first) stays as it is. */
    fun refreshHome() {
        val location = ZomatoLocationManager.currentLocation ?: return
        if (HomeRepoProvider.getRepository().homeLiveData.value?.data?.location?.city?.id == location.city?.id) return
        ZomatoLocationManager.onLocationResult(location, null, "city_change", false)
    }
}
