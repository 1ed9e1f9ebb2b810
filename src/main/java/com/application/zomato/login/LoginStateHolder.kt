package com.application.zomato.login

import androidx.lifecycle.MutableLiveData

/** Whether a user is logged in, for screens that wait on the login screen's outcome. */
object LoginStateHolder {
    @JvmStatic
    val loginState = MutableLiveData<Boolean>()
}
