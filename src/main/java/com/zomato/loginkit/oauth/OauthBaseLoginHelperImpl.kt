package com.zomato.loginkit.oauth

import com.zomato.commons.helpers.BasePreferencesManager

/**
 * Stand-in for the OAuth sign-in service, which can't be had here: it signs nobody in. Creating
 * a user reports an error to its callback; sign-up does nothing; logout clears the stored tokens
 * (nothing remote is needed for that) and reports success.
 */
open class OauthBaseLoginHelperImpl {

    fun performAction(request: LoginActionRequest) = handleRequest(request)

    fun handleRequest(request: LoginActionRequest) {
        when (request) {
            is LoginActionRequest.SignUp -> Unit
            is LoginActionRequest.CreateUser -> {
                request.callback?.onStart()
                request.callback?.onError(null, "oauth sign-in unavailable")
            }
            is LoginActionRequest.Logout -> {
                request.callback?.onStart()
                BasePreferencesManager.putString("zomato_access_token", "")
                BasePreferencesManager.putString("zomato_refresh_token", "")
                BasePreferencesManager.putString("token_expires_at", "")
                request.callback?.onSuccess()
            }
        }
    }
}
