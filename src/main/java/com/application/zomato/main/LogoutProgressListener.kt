package com.application.zomato.main

/**
 * Implemented by a screen that shows progress while LogoutHelper logs the user out.
 */
interface LogoutProgressListener {
    fun showLogoutProgress(show: Boolean)
}
