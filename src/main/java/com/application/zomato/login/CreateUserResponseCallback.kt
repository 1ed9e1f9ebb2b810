/*
 * Routes the outcome of a user-creation call to one VerificationCallback method: onSuccess, or
 * onError with the server message and a code.
 */
package com.application.zomato.login

import com.zomato.loginkit.callbacks.VerificationCallback
import com.zomato.loginkit.model.LoginOTPVerificationResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Maps the server's answer to creating a user onto [callback]. */
class CreateUserResponseCallback(private val callback: VerificationCallback) : Callback<LoginOTPVerificationResponse> {
    override fun onResponse(call: Call<LoginOTPVerificationResponse>, response: Response<LoginOTPVerificationResponse>) {
        val body = response.body()
        if (response.isSuccessful && body != null && body.isSuccess) {
            callback.onSuccess(body)
        } else {
            // Also reached on a successful HTTP status when the body reports no success; onError
            // then gets "200" and the body's message, if any.
            callback.onError(body?.message, response.code().toString())
        }
    }

    override fun onFailure(call: Call<LoginOTPVerificationResponse>, t: Throwable) {
        callback.onError(null, t.message)
    }
}
