package com.library.zomato.ordering.common

import com.zomato.commons.helpers.BasePreferencesManager

/** The ordering SDK's reads of the stored user: the signed-in user's id, 0 when nobody is signed in. */
object PreferencesManager {

    @JvmStatic
    fun getUserId(): Int = BasePreferencesManager.getUserId()

    @JvmStatic
    fun getUid(): Int = getUserId()
}
