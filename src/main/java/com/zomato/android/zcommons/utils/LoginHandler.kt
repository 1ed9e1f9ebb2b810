package com.zomato.android.zcommons.utils

/** A screen that can open login; [onLoggedIn] runs once the user has logged in, [onCancelled] if not. */
interface LoginHandler {
    fun openLogin(onLoggedIn: (() -> Unit)?, onCancelled: (() -> Unit)?)
}
