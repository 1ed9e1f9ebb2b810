package com.zomato.ui.lib.data.video

import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData

/** A video streamed from its url. */
open class NetworkVideoData : BaseVideoData()
