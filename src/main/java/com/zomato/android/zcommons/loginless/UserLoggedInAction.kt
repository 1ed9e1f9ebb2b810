package com.zomato.android.zcommons.loginless

/** What a screen does once the login it asked for is done. */
enum class UserLoggedInAction {
    REFRESH,
    CUSTOM,
    ADD_FAVORITE
}
