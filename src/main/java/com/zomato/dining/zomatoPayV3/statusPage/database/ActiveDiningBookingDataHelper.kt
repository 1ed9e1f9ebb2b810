package com.zomato.dining.zomatoPayV3.statusPage.database

import com.zomato.android.zcommons.init.ZCommonsInit

object ActiveDiningBookingDataHelper {
    /** The active bookings' database, once the app has started. */
    @JvmStatic
    val database: ActiveDiningBookingDatabase?
        get() = if (ZCommonsInit.isInitialised()) ActiveDiningBookingDatabase.getInstance(ZCommonsInit.application) else null
}
