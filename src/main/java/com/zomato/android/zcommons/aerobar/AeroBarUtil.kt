package com.zomato.android.zcommons.aerobar

import com.zomato.android.zcommons.init.ZCommonsInit

object AeroBarUtil {
    /** The aerobar shows only in an app that configured it (CommonsAppConfig.aeroBarConfigs). */
    @JvmStatic
    fun isAeroBarEnabled(): Boolean =
        ZCommonsInit.isInitialised() && ZCommonsInit.communicator.aeroBarConfigs != null
}
