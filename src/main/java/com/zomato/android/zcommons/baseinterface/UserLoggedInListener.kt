package com.zomato.android.zcommons.baseinterface

/** Told once the user has logged in. */
interface UserLoggedInListener {
    fun userHasLoggedIn()
}
