package com.application.zomato.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/**
 * The dietary choice offered on the personal-details page: its options, the texts shown while the
 * choice saves, and the call ([clickAction], an "api_call_on_tap") that saves it.
 */
class DietaryPreferenceData(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("options") val options: List<Option> = emptyList(),
    @Expose @SerializedName("loading_text") val loadingText: List<TextData>? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
) : BaseTrackingData() {

    /** One choice: its label, the value tracked for it, and the JSON body saved for it. */
    class Option(
        @Expose @SerializedName("title") val title: TextData? = null,
        @Expose @SerializedName("preference_value") val preferenceValue: String = "",
        @Expose @SerializedName("post_body") val postBody: String? = null,
    ) : BaseTrackingData()
}
