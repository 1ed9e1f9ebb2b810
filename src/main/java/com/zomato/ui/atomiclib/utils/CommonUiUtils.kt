package com.zomato.ui.atomiclib.utils

import android.app.Activity

/** Activity helpers of the kit's screens. */
object CommonUiUtils {
    @JvmStatic
    fun finishActivity(activity: Activity?) = CommonUtils.finishActivity(activity)
}
