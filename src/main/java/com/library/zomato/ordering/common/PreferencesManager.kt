package com.library.zomato.ordering.common

import com.zomato.commons.helpers.BasePreferencesManager

/** The ordering code's reads of the stored session. */
object PreferencesManager {
    /** The logged-in user's id, 0 when logged out. */
    @JvmStatic
    fun getUid(): Int = BasePreferencesManager.getInt("uid", 0)

    @JvmStatic
    fun getUserId(): Int = getUid()
}
