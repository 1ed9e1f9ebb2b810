package com.application.zomato.phoneverification.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.library.zomato.commonskit.CommonsKitHelper
import com.library.zomato.commonskit.phoneverification.PhoneVerificationService
import com.library.zomato.commonskit.phoneverification.model.PhoneVerificationBaseResponse
import com.library.zomato.commonskit.phoneverification.model.VerifyPhoneResponse
import com.zomato.commons.network.Resource
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The phone verification screen's state: [mobileNumber] the number a code is sent to and [tracker] where the
 * screen was opened from (both tracked with each send); a sent code (the number, the seconds before a call
 * may be asked, the server's message), the send's progress, its error, and whether a resend may be asked.
 * [sendCodeResult] holds each send's answer (the shared observer TagDispatchObserver, tag 8, reads it into the fields above).
 */
class PhoneVerificationViewModel : ViewModel() {
    var mobileNumber: String? = null
    var tracker: String? = null

    val otpCallChangeLiveData = MutableLiveData<Triple<String?, Int, String?>>()
    val isLoading = MutableLiveData<Boolean>()
    val errorMessage = MutableLiveData<String?>()
    val isResendOTPButtonEnabled = MutableLiveData<Boolean>()
    val sendCodeResult = MutableLiveData<Resource<PhoneVerificationBaseResponse>>()

    /** Asks the server to send a code to [number] (with [isdCode]). */
    fun sendCode(number: String, isdCode: String) {
        mobileNumber = number
        isLoading.value = true
        CommonsKitHelper.createService(PhoneVerificationService::class.java).verifyPhone(number, isdCode)
            .enqueue(object : Callback<VerifyPhoneResponse> {
                override fun onResponse(call: Call<VerifyPhoneResponse>, response: Response<VerifyPhoneResponse>) {
                    sendCodeResult.postValue(if (response.isSuccessful) Resource.success(response.body()) else Resource.error())
                }

                override fun onFailure(call: Call<VerifyPhoneResponse>, t: Throwable) {
                    sendCodeResult.postValue(Resource.error(t.message))
                }
            })
    }
}
