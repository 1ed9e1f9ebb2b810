/*
 * Completes user creation for the personal details screen. It shows and hides the activity loader,
 * tracks WhatsApp consent, fills the response with the entered name and passes it to the activity.
 * When a dietary choice came with a save action, it also saves and caches that choice. Otherwise,
 * if no dietary data was given and the preferences bottom sheet is enabled, it sets a flag to show
 * that sheet later.
 */
package com.application.zomato.login

import com.application.zomato.R
import com.application.zomato.data.DietaryPreferenceData
import com.google.gson.Gson
import com.library.zomato.ordering.preferences.domain.PreferencesConfig
import com.library.zomato.ordering.preferences.domain.UserPreferenceSaveHelper
import com.library.zomato.ordering.utils.UserPreferencesStore
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.loginkit.callbacks.VerificationCallback
import com.zomato.loginkit.model.LoginOTPVerificationResponse
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import java.lang.ref.WeakReference
import java.util.Objects

class PostLoginCallback(
    private val activity: ZomatoActivity,
    private val name: String,
    private val whatsAppConsent: Boolean?,
    private val preferencesJson: String?,
    private val dietaryData: DietaryPreferenceData?

) : VerificationCallback {
    /**
     * The email is always empty and overwrites any email in the server response.
     */
    private val email = ""

    override fun onStart() {
        activity.showLoader(ResourceUtils.getString(R.string.verifying_creds))
    }

    override fun onSuccess(response: LoginOTPVerificationResponse) {
        // Objects.toString turns a null id or consent into "" for tracking.
        LoginEventTracker.trackEventValues("whatsapp_consent_tracking",
            Objects.toString(response.id, ""),
            name, Objects.toString(whatsAppConsent, ""))
        response.name = name
        response.email = email
        activity.onUserCreated(response, whatsAppConsent)
        // The chosen option's JSON body is parsed into a map and wrapped as the only element of a
        // list under "preferences". If preferencesJson is present but dietaryData is not null and
        // has no action data, neither branch runs.
        if (preferencesJson != null && dietaryData?.clickAction?.actionData != null) {
            val userPrefsMap: HashMap<String, Any> =
                HashMap()
            val dataList: ArrayList<Any> = ArrayList()
            val saveHelper = UserPreferenceSaveHelper(WeakReference(LoadingTextProvider(dietaryData)))
            dataList.add(
                Gson().fromJson<HashMap<*, *>>(preferencesJson, HashMapTypeToken().type)
            )
            userPrefsMap["preferences"] = dataList
            // The Kotlin cast throws if the action data is not an ApiCallActionData.
            saveHelper.savePreferences(dietaryData.clickAction.actionData as ApiCallActionData, userPrefsMap)
            // The new "preferences" entry is merged into the shared store, replacing any earlier
            // entry under that key. A new map is created when the store is empty.
            var tempCreateContextMap: HashMap<String, Any>? = UserPreferencesStore.preferences
            if (tempCreateContextMap == null) tempCreateContextMap = HashMap()
            tempCreateContextMap!!.putAll(userPrefsMap)
            UserPreferencesStore.preferences = tempCreateContextMap
            BasePreferencesManager.putBoolean("show_menu_veg_filter_tour", true)
        } else if (dietaryData == null && PreferencesConfig.isBottomSheetEnabled) {
            BasePreferencesManager.putBoolean("show_preference_bottomsheet", true)
        }
        // The loader is hidden only after all preference handling has finished.
        activity.hideLoader()
    }

    override fun onError(errorText: String?, logString: String?) {
        activity.showErrorMessage(errorText)
        activity.hideLoader()
    }

}
