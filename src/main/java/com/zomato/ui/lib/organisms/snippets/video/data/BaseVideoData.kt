package com.zomato.ui.lib.organisms.snippets.video.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.video.VideoConfig
import java.io.Serializable

/**
 * A video: its id, url, aspect ratio and the configs for the snippet and full-screen players;
 * also whether it is playing and how long it has been watched (ms), kept while it plays.
 */
open class BaseVideoData(
    @Expose @SerializedName("id") var id: String? = null,
    @Expose @SerializedName("url") @get:JvmName("urlValue") var url: String? = null,
    @Expose @SerializedName("aspect_ratio") var aspectRatio: Float? = null,
    @Expose @SerializedName("snippet_config") var snippetVideoConfig: VideoConfig? = null,
    @Expose @SerializedName("fullscreen_config") var fullScreenVideoConfig: VideoConfig? = null,
) : UniversalRvData, Serializable {
    @Transient
    @set:JvmName("playingValue")
    var isPlaying: Boolean = false
    @Transient var startWatchTime: Long = 0L
    @Transient var endWatchTime: Long = 0L
    @Transient var totalWatchTime: Long = 0L
    /** Seconds skipped by seeking (negative when seeking back). */
    @Transient var totalSeekTime: Long = 0L

    fun getUrl(): String? = url
    fun setPlaying(playing: Boolean) {
        isPlaying = playing
    }
}
