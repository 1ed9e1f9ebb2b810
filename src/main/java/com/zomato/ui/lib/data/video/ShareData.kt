package com.zomato.ui.lib.data.video

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** What the share button of a video page shares. */
open class ShareData(
    @Expose @SerializedName("text") var text: String? = null,
    @Expose @SerializedName("url") var url: String? = null,
) : Serializable {
    /** What goes out when shared: the text and the link, as the share button sends them; none when both are missing. */
    val sharableText: String?
        get() = listOfNotNull(text, url).joinToString(" ").ifEmpty { null }
}
