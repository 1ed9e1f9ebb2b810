package com.library.zomato.commonskit.phoneverification

import com.library.zomato.commonskit.phoneverification.model.VerifyPhoneResponse
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** The phone verification API: a code is sent to the number (with its ISD code). */
interface PhoneVerificationService {
    @FormUrlEncoded
    @POST("verify_phone")
    fun verifyPhone(@Field("phone") phone: String, @Field("isd_code") isdCode: String): Call<VerifyPhoneResponse>
}
