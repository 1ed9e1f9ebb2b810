package com.zomato.ui.lib.data.media

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A piece of media: its type ("image", "video", ...) and the data of that type. */
open class Media(
    @Expose @SerializedName("type") var mediaType: String? = null,
    @Expose @SerializedName("data") var mediaData: Any? = null,
) : Serializable {
    /** The same as [mediaType], under the name some snippets read. */
    val type: String? get() = mediaType
}
