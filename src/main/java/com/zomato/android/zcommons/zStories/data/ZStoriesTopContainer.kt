package com.zomato.android.zcommons.zStories.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** A story's top container; tapping it runs [clickAction]. */
data class ZStoriesTopContainer(
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
) : Serializable
