package com.library.zomato.ordering.watch.fullScreenVideoPlayer2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.video.ShareData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/** A video playlist page: its title, what its share button shares and its videos' snippets. */
class PlaylistData(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("share_data") val shareData: ShareData? = null,
    @Expose @SerializedName("results") val results: List<SnippetResponseData>? = null,
) : Serializable
