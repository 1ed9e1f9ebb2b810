/*
 * Handles the submit tap on the personal details screen. It reads the WhatsApp consent checkbox,
 * the checked dietary radio option and the typed name from the activity's binding, and fires a
 * tracking event. It then sends a CreateUserRequest through either the OAuth helper or the
 * Retrofit service, depending on the stored "oauth_enabled" flag. Both paths report to the same
 * PostLoginCallback.
 */
package com.application.zomato.login

import android.text.TextUtils
import android.view.View
import android.widget.RadioButton
import com.application.zomato.data.LoginOTPVerificationUserDetailResponse
import com.library.zomato.ordering.uikit.UiKitTracker
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.loginkit.common.NetworkUtils
import com.zomato.loginkit.model.CreateUserRequest
import com.zomato.loginkit.oauth.LoginActionRequest
import com.zomato.loginkit.oauth.OauthBaseLoginHelperImpl
import com.zomato.ui.android.utils.ViewUtils

class PersonalDetailsSubmitListener(private val activity: ZomatoActivity, private val userDetails: LoginOTPVerificationUserDetailResponse) : View.OnClickListener {
    override fun onClick(v: View) {
        val dietaryPreferenceData = userDetails.dietaryPreferenceData
        val whatsappSubcriptionData = userDetails.whatsAppConsentCheckBoxData
        val whatsAppConsent: Boolean?
        if (whatsappSubcriptionData != null && activity.userDetailsBinding.whatsappConsentCheckBox.currentData != null && activity.userDetailsBinding.whatsappConsentCheckBox.currentData.checkBoxData != null) {
            whatsAppConsent = activity.userDetailsBinding.whatsappConsentCheckBox.currentData.checkBoxData.isChecked
        } else {
            whatsAppConsent = null
        }
        var preferencesJson: String? = null
        var preferenceValue = "none"
        if (dietaryPreferenceData != null) {
            val rbDietaryPref = activity.userDetailsBinding.dietaryPreferenceGroup
            // The position of a radio child is used as an index into options, so child order must
            // match option order. For example, a checked third child selects options[2]. If more
            // than one child were checked, the last one wins.
            for (i in 0 until rbDietaryPref.childCount) {
                val button = rbDietaryPref.getChildAt(i)
                if (button is RadioButton && button.isChecked) {
                    val option = dietaryPreferenceData.options[i]
                    preferencesJson = option.postBody
                    preferenceValue = option.preferenceValue
                }
            }
        }
        ViewUtils.hideKeyboard(activity)
        //EditText Name
        val et = activity.userDetailsBinding.nameInput.editText
        val textEditable = et.text
        // Without editable text or a verification token, the tap only hides the keyboard.
        if (textEditable != null && !TextUtils.isEmpty(activity.verificationToken)) {
            val name = textEditable.toString()
            // Tracking happens before the empty-name check below, so a tap with a blank name is
            // still tracked but sends no request.
            if (dietaryPreferenceData == null) {
                LoginEventTracker.trackEvent("personal_details_submit_tapped", "app_login", "", name, "", "")
            } else {
                val trackingData: MutableMap<String?, Any?> = HashMap()
                trackingData["var2"] = preferenceValue
                trackingData["var3"] = name
                UiKitTracker.track(dietaryPreferenceData, "tap", trackingData, null, null)
            }
            if (TextUtils.isEmpty(name)) return
            val body = CreateUserRequest(
                activity.verificationToken,
                name, "", whatsAppConsent
            )
            val callback = PostLoginCallback(
                activity,
                name,
                whatsAppConsent,
                preferencesJson,
                dietaryPreferenceData
            )
            // On the OAuth path, a null helper means nothing is sent and the loader is not shown.
            if (BasePreferencesManager.getBoolean("oauth_enabled", false)) {
                (activity.getOauthHelper() as OauthBaseLoginHelperImpl?)?.performAction(
                    LoginActionRequest.CreateUser(body, callback, null)
                )
            } else {
                // Only this branch calls onStart here, which shows the verifying loader before the
                // request is queued.
                callback.onStart()
                val versionMap = NetworkUtils.getVersionMap()
                LoginRepository.service.createUser(
                    body.verificationToken,
                    body.name,
                    body.email,
                    body.whatsAppConsent,
                    versionMap
                ).enqueue(CreateUserResponseCallback(callback))
            }
        }
    }
}
