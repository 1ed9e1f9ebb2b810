package com.zomato.android.zcommons.zStories.data

import com.zomato.ui.lib.data.OpenStoryClickActionData
import java.io.Serializable

/** One story to open: its id, the story already loaded (if any), the post body that loads it, and the action that opened it. */
data class ZStoryPiggybackData(
    val id: Int,
    val storyData: Serializable?,
    val postBody: String?,
    val title: String?,
    val imageUrl: String?,
    val actionData: OpenStoryClickActionData?,
) : Serializable
