package com.library.zomato.ordering.crystalrevolution.util

import android.app.Activity
import com.zomato.ui.atomiclib.utils.CommonUtils

/** Closes the order-tracking page [activity] unless it is already gone. */
fun finishActivity(activity: Activity?) = CommonUtils.finishActivity(activity)
