package com.zomato.ui.lib.data.media

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** An audio clip: its url and its length in seconds, with the label shown beside its button. */
class AudioMediaData(
    @Expose @SerializedName("url") var url: String? = null,
    @Expose @SerializedName("duration") var duration: Int? = null,
    @Expose @SerializedName("text") var text: String? = null,
) : Serializable
