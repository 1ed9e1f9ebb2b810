package com.application.zomato.phoneverification.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The phone verification screen's state: [mobileNumber] the number a code is sent to and [tracker] where the
 * screen was opened from (both tracked with each send); a sent code (the number, the seconds before a call
 * may be asked, the server's message), the send's progress, its error, and whether a resend may be asked.
 */
class PhoneVerificationViewModel : ViewModel() {
    var mobileNumber: String? = null
    var tracker: String? = null

    val otpCallChangeLiveData = MutableLiveData<Triple<String?, Int, String?>>()
    val isLoading = MutableLiveData<Boolean>()
    val errorMessage = MutableLiveData<String?>()
    val isResendOTPButtonEnabled = MutableLiveData<Boolean>()
}
