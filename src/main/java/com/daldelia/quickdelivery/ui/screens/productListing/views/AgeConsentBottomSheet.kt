package com.daldelia.quickdelivery.ui.screens.productListing.views

import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.daldelia.blinkitanalytics.AnalyticsManager
import com.daldelia.blinkitanalytics.events.core.AnalyticsEventData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/**
 * The sheet that asks for age consent before an age-restricted product is added: its buttons run
 * the trigger actions listed under "positive" and "negative" in its data (argument [ARG_DATA]).
 */
class AgeConsentBottomSheet : BottomSheetDialogFragment() {

    /** The sheet's data: its actions by button. */
    class AgeConsentData(
        @Expose @SerializedName("trigger_actions") val triggerActions: Map<String, List<ActionItemData>>? = null
    ) : Serializable

    val actionDataDelegate: Lazy<AgeConsentData?> = lazy { arguments?.getSerializable(ARG_DATA) as? AgeConsentData }

    val actionData: AgeConsentData?
        get() = actionDataDelegate.value

    companion object {
        const val ARG_DATA = "age_consent_data"

        @JvmStatic
        fun newInstance(data: AgeConsentData?) = AgeConsentBottomSheet().apply {
            arguments = Bundle().apply { putSerializable(ARG_DATA, data) }
        }

        /** Records a tap on the sheet's [button] ("positive" or "negative"). */
        @JvmStatic
        fun trackButtonClick(button: String) {
            AnalyticsManager.trackEvent(AnalyticsEventData("age_consent_button_clicked", mapOf("button" to button)))
        }

        @JvmStatic
        fun trackButtonClicked(button: String) = trackButtonClick(button)
    }
}
