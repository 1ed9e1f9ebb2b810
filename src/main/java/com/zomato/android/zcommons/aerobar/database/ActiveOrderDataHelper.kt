package com.zomato.android.zcommons.aerobar.database

import com.zomato.android.zcommons.init.ZCommonsInit

object ActiveOrderDataHelper {
    /** The active orders' database, once the app has started the kit. */
    @JvmStatic
    val database: ActiveOrderDatabase?
        get() = if (ZCommonsInit.isInitialised()) ActiveOrderDatabase.getInstance(ZCommonsInit.application) else null
}
