package com.application.zomato.user.profile.views.profile2fa.view

import java.io.Serializable

/**
 * What the OTP screen starts from: the new phone (with its ISD code and country) or the new email.
 * It goes back to the edit profile screen as the "otp_2fa_init_model" extra once verified.
 */
class Otp2FAInitModel(
    val phoneNumber: String? = null,
    val isdCode: String? = null,
    val countryId: Int? = null,
    val emailId: String? = null
) : Serializable {
    val email: String?
        get() = emailId

    val phone: String?
        get() = phoneNumber
}
