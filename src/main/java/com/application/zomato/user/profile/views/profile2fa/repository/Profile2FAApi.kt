package com.application.zomato.user.profile.views.profile2fa.repository

import com.application.zomato.user.profile.views.profile2fa.model.response.Profile2FAOtpResponse
import com.application.zomato.user.profile.views.profile2fa.model.response.Verify2FAResponse
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** The server calls of the 2FA contact update: start it, send an OTP to the new contact, check the OTP. */
interface Profile2FAApi {
    @FormUrlEncoded
    @POST("user/2fa/verify")
    suspend fun verify2FA(@Field("entity") entity: String): Verify2FAResponse

    @FormUrlEncoded
    @POST("user/2fa/send_otp")
    suspend fun sendOtp(@FieldMap params: Map<String, String>): Profile2FAOtpResponse

    @FormUrlEncoded
    @POST("user/2fa/verify_otp")
    suspend fun verifyOtp(@FieldMap params: Map<String, String>): Profile2FAOtpResponse
}
