package com.zomato.android.zcommons.baseinterface

/**
 * The pages that reload once the user signs in: each adds itself while it lives, and a sign-in
 * (told through [UserLoggedInCallBackListener]) reaches them all.
 */
class BaseInterfaceManager private constructor() : UserLoggedInCallback {

    private val listeners = ArrayList<UserLoggedInListener>()

    fun addListener(listener: UserLoggedInListener) {
        synchronized(listeners) { if (!listeners.contains(listener)) listeners.add(listener) }
    }

    fun removeListener(listener: UserLoggedInListener) {
        synchronized(listeners) { listeners.remove(listener) }
    }

    override fun userHasLoggedIn() {
        synchronized(listeners) { listeners.toList() }.forEach { it.userHasLoggedIn() }
    }

    companion object {
        private val sharedInstance: BaseInterfaceManager by lazy {
            BaseInterfaceManager().also { UserLoggedInCallBackListener.register(it) }
        }

        @JvmStatic
        fun getInstance(): BaseInterfaceManager = sharedInstance
    }
}
