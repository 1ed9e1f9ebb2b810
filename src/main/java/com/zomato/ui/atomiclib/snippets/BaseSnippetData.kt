package com.zomato.ui.atomiclib.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/**
 * The base of the server's snippet data: it carries the snippet's tracking events and the text
 * that accessibility services read for it.
 */
open class BaseSnippetData : BaseTrackingData() {
    @Expose @SerializedName("content_description") var contentDescription: ContentDescriptionData? = null
}

/** What a screen reader reads for a snippet. */
open class ContentDescriptionData(
    @Expose @SerializedName("accessibility_text_to_read") var accessibilityTextToRead: String? = null,
) : Serializable
