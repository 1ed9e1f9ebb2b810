package com.application.zomato.login

import android.os.Handler
import android.os.Looper
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.loginkit.callbacks.OtpLoginCallback
import com.zomato.loginkit.common.NetworkUtils
import com.zomato.loginkit.model.LoginOTPVerificationResponse
import com.zomato.loginkit.model.OtpLoginResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** The login screen's server calls: one-time codes by email, their check, sign-up and user creation. */
object LoginRepository {

    interface LoginService {
        @FormUrlEncoded
        @POST("gw/auth/email/otp")
        fun sendEmailOtp(@Field("email") email: String?, @FieldMap versionMap: Map<String, String>): Call<OtpLoginResponse>

        @FormUrlEncoded
        @POST("gw/auth/email/otp/resend")
        fun resendEmailOtp(@Field("email") email: String?, @FieldMap versionMap: Map<String, String>): Call<OtpLoginResponse>

        @FormUrlEncoded
        @POST("gw/auth/email/otp/verify")
        fun verifyEmailOtp(@Field("email") email: String?, @Field("otp") otp: String?, @FieldMap versionMap: Map<String, String>): Call<LoginOTPVerificationResponse>

        @FormUrlEncoded
        @POST("gw/auth/signup")
        fun signUp(@Field("name") name: String?, @Field("email") email: String?, @FieldMap versionMap: Map<String, String>): Call<OtpLoginResponse>

        @FormUrlEncoded
        @POST("gw/auth/user/create")
        fun createUser(
            @Field("verification_token") verificationToken: String?,
            @Field("name") name: String?,
            @Field("email") email: String?,
            @Field("whatsapp_consent") whatsAppConsent: Boolean?,
            @FieldMap versionMap: Map<String, String>
        ): Call<LoginOTPVerificationResponse>

        @FormUrlEncoded
        @POST("gw/auth/guest/token")
        fun guestToken(@Field("source") source: String?, @FieldMap versionMap: Map<String, String>): Call<LoginOTPVerificationResponse>
    }

    /**
     * Made at each use, so it follows the base-URL setting. Its callbacks run on the main thread,
     * as the screens they update need (Retrofit only picks that itself on a device).
     */
    @JvmStatic
    val service: LoginService
        get() = RetrofitHelper.getRetrofit(null).newBuilder()
            .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
            .build().create(LoginService::class.java)

    /** Asks the server to mail a one-time code to [email]; [callback] hears how it went. */
    @JvmStatic
    fun sendEmailOtp(email: String?, resend: Boolean, callback: OtpLoginCallback) {
        callback.onStart()
        val versionMap = NetworkUtils.getVersionMap()
        val call = if (resend) service.resendEmailOtp(email, versionMap) else service.sendEmailOtp(email, versionMap)
        call.enqueue(OtpResponseCallback(callback))
    }

    /** Asks the server for a guest's token, for going on without logging in; [callback] hears how it went. */
    @JvmStatic
    fun fetchGuestToken(source: String?, callback: TokenCallback) {
        callback.onStart()
        service.guestToken(source, NetworkUtils.getVersionMap()).enqueue(object : Callback<LoginOTPVerificationResponse> {
            override fun onResponse(call: Call<LoginOTPVerificationResponse>, response: Response<LoginOTPVerificationResponse>) {
                val body = response.body()
                val token = body?.accessToken
                if (response.isSuccessful && body != null && body.isSuccess && !token.isNullOrEmpty()) {
                    callback.onTokenReceived(token)
                } else {
                    callback.onFailure(body?.message, response.code().toString())
                }
            }

            override fun onFailure(call: Call<LoginOTPVerificationResponse>, t: Throwable) {
                callback.onFailure(null, t.message)
            }
        })
    }

    /** Maps the server's answer to a code request onto [callback]; a refused request reports its message and error type. */
    class OtpResponseCallback(private val callback: OtpLoginCallback) : Callback<OtpLoginResponse> {
        override fun onResponse(call: Call<OtpLoginResponse>, response: Response<OtpLoginResponse>) {
            val body = response.body()
            if (response.isSuccessful && body != null && "success".equals(body.status, true)) {
                callback.onSuccess(body)
            } else {
                callback.onFailure(body?.message, body?.errorType ?: response.code().toString())
            }
        }

        override fun onFailure(call: Call<OtpLoginResponse>, t: Throwable) {
            callback.onFailure(null, t.message)
        }
    }
}
