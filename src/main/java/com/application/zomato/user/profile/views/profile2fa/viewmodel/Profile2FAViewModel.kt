package com.application.zomato.user.profile.views.profile2fa.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.application.zomato.user.profile.views.profile2fa.model.response.Profile2FAOtpResponse
import com.application.zomato.user.profile.views.profile2fa.model.response.Verify2FAResponse
import com.application.zomato.user.profile.views.profile2fa.repository.Profile2FAApi
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.restaurantkit.newRestaurant.data.user.EditProfileData

/**
 * The state of one 2FA contact update, shared by the screens of Profile2FAActivity: the profile
 * being edited, the server's 2FA start answer (which contact and its hash) and the last OTP sent.
 * Each call answers LOADING, then SUCCESS or ERROR with the server's message.
 */
class Profile2FAViewModel(
    private val api: Profile2FAApi = RetrofitHelper.createService(Profile2FAApi::class.java, null)
) : ViewModel() {

    var editProfileData: EditProfileData? = null
    var verify2FAResponse: Verify2FAResponse? = null
    var otpResponse: Profile2FAOtpResponse? = null

    /** Starts the update of the "email" or "phone" contact. */
    fun verify2FA(entity: String): LiveData<Resource<Verify2FAResponse>> = liveData {
        emit(Resource.loading())
        val result = runCatching { api.verify2FA(entity) }
        val response = result.getOrNull()
        if (response?.results?.hash.isNullOrEmpty()) {
            emit(Resource.error(result.exceptionOrNull()?.message))
        } else {
            verify2FAResponse = response
            emit(Resource.success(response))
        }
    }

    fun initiatePhoneOtp(isdCode: Int, phone: String, hash: String): LiveData<Resource<Profile2FAOtpResponse>> =
        sendOtp(hashMapOf("isd_code" to isdCode.toString(), "phone" to phone, "hash" to hash))

    fun initiateEmailOtp(email: String, hash: String): LiveData<Resource<Profile2FAOtpResponse>> =
        sendOtp(hashMapOf("email" to email, "hash" to hash))

    private fun sendOtp(params: Map<String, String>): LiveData<Resource<Profile2FAOtpResponse>> = call {
        api.sendOtp(params).also { otpResponse = it }
    }

    /** Checks the OTP sent last; a right one makes the new contact the profile's. */
    fun verifyOtp(otp: String): LiveData<Resource<Profile2FAOtpResponse>> = call {
        api.verifyOtp(mapOf("otp" to otp, "hash" to otpResponse?.sfaResults?.hash.orEmpty()))
    }

    private fun call(block: suspend () -> Profile2FAOtpResponse): LiveData<Resource<Profile2FAOtpResponse>> = liveData {
        emit(Resource.loading())
        val result = runCatching { block() }
        val response = result.getOrNull()
        if (response?.status == "success") {
            emit(Resource.success(response))
        } else {
            emit(Resource.error(response?.message ?: result.exceptionOrNull()?.message, response))
        }
    }
}
