/*
 * Handles the outcome of an OAuth token request. Success stores the tokens through
 * LoginPrefsHelper and then clears the in-progress flag. Errors only clear the flag, and start
 * does nothing.
 */
package com.application.zomato.login

import com.zomato.loginkit.callbacks.OauthTokenCallback
import com.zomato.loginkit.model.OauthToken

class OauthLoginCallback : OauthTokenCallback {
    override fun onTokenReceived(oauthToken: OauthToken, accessToken: String?, userId: Int?) {
        LoginPrefsHelper.saveTokens(oauthToken, accessToken, userId)
        LoginInProgress.inProgress.set(false)
    }

    override fun onError(errorText: String?, logString: String?) {
        LoginInProgress.inProgress.set(false)
    }

    override fun onStart() {}
}
