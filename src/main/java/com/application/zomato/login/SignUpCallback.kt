package com.application.zomato.login

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.loginkit.LoginSource
import com.zomato.loginkit.callbacks.OtpLoginCallback
import com.zomato.loginkit.model.OtpLoginResponse

/** Maps the server's answer to a sign-up onto its callback, as it does a code request. */
typealias SignUpResponseCallback = LoginRepository.OtpResponseCallback

/**
 * Hears how a sign-up from [source] went: the server mails a code to the email given, and the code
 * page follows for that email; a refusal shows the server's message.
 */
class SignUpCallback(private val source: LoginSource, private val activity: ZomatoActivity) : OtpLoginCallback {

    override fun onStart() {
        activity.showLoader(ResourceUtils.getString(R.string.please_wait_generic))
    }

    override fun onSuccess(response: OtpLoginResponse) {
        activity.hideLoader()
        activity.inputText = activity.email
        activity.loginPageMetaData.copy(response.metaData)
        activity.getLoginHelper().trackEvent("SignUpSuccess", source.source)
        activity.showOtpVerification()
    }

    override fun onFailure(message: String?, errorType: String?) {
        activity.hideLoader()
        activity.showErrorMessage(message)
        activity.getLoginHelper().trackFailure("SignUpFail", source.source, message, errorType)
    }
}
