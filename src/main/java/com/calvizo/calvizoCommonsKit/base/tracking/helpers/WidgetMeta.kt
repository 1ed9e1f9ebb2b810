package com.calvizo.calvizoCommonsKit.base.tracking.helpers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** What a widget reports about itself in the events it sends: its id, type and title, and any extra data. */
class WidgetMeta(
    @Expose @SerializedName("id") private val id: String? = null,
    @Expose @SerializedName("type") private val type: String? = null,
    @Expose @SerializedName("title") private val title: String? = null,
    @Expose @SerializedName("custom_data") private val customData: Map<String, Any?>? = null,
) : Serializable {
    fun getId(): String? = id
    fun getType(): String? = type
    fun getTitle(): String? = title
    fun getCustomData(): Map<String, Any?>? = customData
}
