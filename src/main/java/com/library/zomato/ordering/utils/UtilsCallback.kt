package com.library.zomato.ordering.utils

import android.net.Uri
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData

/** Outbound actions a menu screen hands to its host: deep links, videos and the restaurant page. */
interface UtilsCallback {
    fun openDeeplink(uri: Uri)
    fun playVideo(videoData: BaseVideoData, info: PlaybackInfo)
    fun openRestaurantPage(position: Int)
}
