package com.library.zomato.ordering.smartmenu.helpers

import com.zomato.commons.helpers.BasePreferencesManager

/** Reads the AR capability that ArAvailabilityCallback stored. */
object ArSupportChecker {
    @JvmStatic
    fun isArSupported(): Boolean = BasePreferencesManager.getString("is-ar-capable", "0") == "1"
}
