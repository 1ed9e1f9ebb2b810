package com.zomato.ui.lib.organisms.snippets.helper

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.media.Media
import java.io.Serializable

/** One story of a story set: its id, media and tap action. */
open class StorySnippet(
    @Expose @SerializedName("id") var id: String? = null,
    @Expose @SerializedName("media") var media: Media? = null,
    @Expose @SerializedName("click_action") var clickAction: ActionItemData? = null,
) : Serializable
