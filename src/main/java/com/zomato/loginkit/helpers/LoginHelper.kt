package com.zomato.loginkit.helpers

import com.zomato.loginkit.model.FailureReason

/**
 * A sign-in provider's helper. The providers' services can't be had here (their helpers sign nobody
 * in), so a helper keeps only whether its provider's last logout went through.
 */
class LoginHelper {

    /** Told when a provider's step fails: why, and the provider's error, if it gave one. */
    interface Callback {
        fun onFailure(reason: FailureReason, error: Exception?)
    }

    var isLoggedOut = false
        private set

    /** The provider signed the user out. */
    fun onLogoutSuccess() {
        isLoggedOut = true
    }
}
