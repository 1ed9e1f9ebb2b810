package com.zomato.ui.lib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import java.io.Serializable

/**
 * Payload of an "open_story" action: the post body that fetches the stories, their orientation,
 * the 1-based story to start at, and a version with how many times that version may open by itself.
 */
open class OpenStoryClickActionData(
    @Expose @SerializedName("post_body") var postBody: String? = null,
    @Expose @SerializedName("orientation") @get:JvmName("orientationValue") var orientation: String? = null,
    @Expose @SerializedName("position") @get:JvmName("positionValue") var position: Int? = null,
    @Expose @SerializedName("version") @get:JvmName("versionValue") var version: String? = null,
    @Expose @SerializedName("display_count") @get:JvmName("displayCountValue") var displayCount: Int? = null,
) : ActionData, Serializable {
    fun getOrientation(): String? = orientation
    fun getPosition(): Int? = position
    fun getVersion(): String? = version
    fun getDisplayCount(): Int? = displayCount
}
