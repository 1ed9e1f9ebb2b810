package com.zomato.android.zcommons.baseinterface

/**
 * The screens waiting for a sign-in: each registers while it lives, and the login flow tells
 * them all through [notifyUserLoggedIn].
 */
object UserLoggedInCallBackListener {

    private val callbacks = ArrayList<UserLoggedInCallback>()

    @JvmStatic
    fun register(callback: UserLoggedInCallback) {
        synchronized(callbacks) { if (!callbacks.contains(callback)) callbacks.add(callback) }
    }

    @JvmStatic
    fun unregister(callback: UserLoggedInCallback) {
        synchronized(callbacks) { callbacks.remove(callback) }
    }

    @JvmStatic
    fun notifyUserLoggedIn() {
        val current = synchronized(callbacks) { callbacks.toList() }
        current.forEach { it.userHasLoggedIn() }
    }
}
