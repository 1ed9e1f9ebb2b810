/*
 * Handles the sign-up button. It hides the soft keyboard and, when both name and email are filled,
 * records the name in the page metadata and sends a SignUpData request. The request goes through
 * the OAuth helper when "oauth_enabled" is stored. Otherwise it goes through the Retrofit service,
 * with a SignUpCallback wrapped in SignUpResponseCallback.
 */
package com.application.zomato.login

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.library.zomato.commonskit.commons.CleverTapTracker
import com.library.zomato.ordering.utils.TrackerHelper
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.loginkit.LoginSource
import com.zomato.loginkit.common.NetworkUtils
import com.zomato.loginkit.model.SignUpData
import com.zomato.loginkit.oauth.LoginActionRequest
import com.zomato.loginkit.oauth.OauthBaseLoginHelperImpl

class SignUpClickListener(private val activity: ZomatoActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(
            activity.signUpBinding.inputField.windowToken,
            0
        )
        // Empty name or email skips the request, but the tracking calls at the end still run.
        if (!TextUtils.isEmpty(activity.userName) && !TextUtils.isEmpty(activity.email)) {
            activity.loginPageMetaData.setUserName(activity.userName)
            val requestBody = SignUpData(activity.userName, activity.email)
            if (BasePreferencesManager.getBoolean("oauth_enabled", false)) {
                (activity.getOauthHelper() as OauthBaseLoginHelperImpl?)?.performAction(
                    LoginActionRequest.SignUp(requestBody)
                )
            } else {
                val callback = SignUpCallback(LoginSource.EMAIL_SIGN_UP, activity)
                // Only this branch calls onStart itself before queueing the request.
                callback.onStart()
                val versionMap = NetworkUtils.getVersionMap()
                LoginRepository.service.signUp(requestBody.name, requestBody.email, versionMap)
                    .enqueue(SignUpResponseCallback(callback))
            }
        }
        // These three events are sent on every tap, whether or not a request went out.
        LoginTracker.trackEvent("api_signup_intent")
        CleverTapTracker.track(TrackerHelper.buildEvent("Signup_Button_Tapped"))
        LoginEventTracker.trackPageEvent("signup_page", activity.userName, activity.email)
    }
}
