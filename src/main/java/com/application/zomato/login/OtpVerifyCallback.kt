/*
 * Adapts a Retrofit OTP verification call to a VerificationCallback. Success or failure at the
 * HTTP level and the body's isSuccess field decide whether onSuccess or onError is called.
 */
package com.application.zomato.login

import com.zomato.loginkit.callbacks.VerificationCallback
import com.zomato.loginkit.model.LoginOTPVerificationResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class OtpVerifyCallback(otpVerificationCallback: ZomatoActivity.OtpVerificationCallback?) : Callback<LoginOTPVerificationResponse> {
    /**
     * The activity's callback is kept as the plain VerificationCallback type, and every call on it
     * is null-safe.
     */
    private val callback: VerificationCallback? = otpVerificationCallback

    override fun onResponse(call: Call<LoginOTPVerificationResponse>, response: Response<LoginOTPVerificationResponse>?) {
        if (response != null && response.isSuccessful) {
            val data = response.body()
            // A successful HTTP response with a null body returns without notifying the callback
            // at all.
            if (data != null) {
                if (data.isSuccess) {
                    callback?.onSuccess(data)
                } else {
                    callback?.onError(data.message, null)
                }
            }
            return
        }
        // The status code goes through as the log string. If the response itself is null, the
        // string is "null" because of Kotlin's nullable toString.
        callback?.onError(null, response?.code().toString())
    }

    override fun onFailure(
        call: Call<LoginOTPVerificationResponse>,
        t: Throwable?
    ) {
        callback?.onError(null, t?.message)
    }
}
