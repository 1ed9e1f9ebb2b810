package com.application.zomato.user.usermanager

import androidx.lifecycle.MutableLiveData

/** The logged-in user's profile as the screens observe it; null once the user logs out. */
class UserManager {
    companion object {
        @JvmStatic
        val userLiveData: MutableLiveData<Any?> = MutableLiveData()
    }
}
