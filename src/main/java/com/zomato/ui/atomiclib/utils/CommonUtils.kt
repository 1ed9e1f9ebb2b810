package com.zomato.ui.atomiclib.utils

import android.app.Activity

/** Small helpers for activities and lists. */
object CommonUtils {

    /** Whether [activity] is missing, finishing or destroyed. */
    @JvmStatic
    fun isActivityInvalid(activity: Activity?): Boolean = ViewUtils2.validActivity(activity) == null

    @JvmStatic
    fun finishActivity(activity: Activity?) {
        if (!isActivityInvalid(activity)) activity?.finish()
    }

    @JvmStatic
    fun <T> getItemAt(index: Int, list: List<T>?): T? = list?.getOrNull(index)

    @JvmStatic
    fun <T> getOrNull(index: Int, list: List<T>?): T? = list?.getOrNull(index)
}
