package com.zomato.android.zcommons.baseinterface

/** Told when the user has signed in. */
interface UserLoggedInCallback {
    fun userHasLoggedIn()
}
