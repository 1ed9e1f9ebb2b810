package com.zomato.android.zcommons.baseinterface

import android.content.Context

/** A screen that can ask for a login and run a callback once the user has logged in. */
interface UserLoginCallback : UserLoggedInCallback {
    fun requestLogin(callback: (Context) -> Unit, showSheet: Boolean?)
    fun shouldResetLogin(): Boolean
    fun isLoggedInFlowActive(isLoggedInFlowActive: Boolean)
    fun openLoginSheet()
}
