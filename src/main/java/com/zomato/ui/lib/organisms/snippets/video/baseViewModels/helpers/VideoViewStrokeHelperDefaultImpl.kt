package com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers

import com.zomato.ui.lib.organisms.snippets.video.data.VideoViewStrokeData

/** Keeps the bound video's stroke settings, for the corner radius and stroke getters. */
class VideoViewStrokeHelperDefaultImpl {
    var strokeData: VideoViewStrokeData? = null
}
