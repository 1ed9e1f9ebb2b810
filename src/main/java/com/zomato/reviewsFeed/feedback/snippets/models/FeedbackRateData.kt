package com.zomato.reviewsFeed.feedback.snippets.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** One thing to rate on the feedback page; an expandable one opens its details on a tap. */
data class FeedbackRateData(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
    @Expose @SerializedName("is_expandable") val isExpandable: Boolean = false,
    @Expose @SerializedName("should_disable_tap") val shouldDisableTap: Boolean = false,
) : UniversalRvData, Serializable
