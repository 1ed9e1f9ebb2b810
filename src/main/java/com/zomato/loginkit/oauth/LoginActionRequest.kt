/*
 * The flow's handler picks the branch for each request from its subclass, so a new subclass also
 * needs a new branch there.
 */
package com.zomato.loginkit.oauth

import com.zomato.loginkit.callbacks.LogoutCallback
import com.zomato.loginkit.callbacks.OauthTokenCallback
import com.zomato.loginkit.callbacks.VerificationCallback
import com.zomato.loginkit.model.CreateUserRequest
import com.zomato.loginkit.model.SignUpData

/** An action of the OAuth sign-in flow. */
sealed class LoginActionRequest {
    class SignUp(val data: SignUpData) : LoginActionRequest()

    /**
     * The handler ends this request at once by calling onError on callback; a null callback means
     * nobody hears of it.
     */
    class CreateUser(
        val request: CreateUserRequest,
        val callback: VerificationCallback?,
        val tokenCallback: OauthTokenCallback?
    ) : LoginActionRequest()

    /**
     * The handler clears the stored tokens and reports success even when callback is null.
     */
    class Logout(val callback: LogoutCallback?) : LoginActionRequest()
}
