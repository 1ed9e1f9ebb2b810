package com.zomato.restaurantkit.newRestaurant.v14respage.viewholder

import android.app.Activity
import android.os.Bundle
import com.application.zomato.app.CommonLib

/**
 * The communicator that kotlin.reflect.q.g holds is the app itself (ZomatoApp hands itself to
 * OrderTrackingSDK.init), and the holder types it as Object: its login request opens the app's
 * login screen from [activity], with [source] telling who asked.
 */
internal fun Any.startLogin(flag: Boolean, activity: Activity?, source: String, extras: Bundle?) =
    CommonLib.openLogin(flag, activity, source, extras)
