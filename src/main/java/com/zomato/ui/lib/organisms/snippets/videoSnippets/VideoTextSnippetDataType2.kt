package com.zomato.ui.lib.organisms.snippets.videoSnippets

import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData

/** A video snippet with text over it, the kind a full-screen playlist shows. */
open class VideoTextSnippetDataType2 : BaseVideoData()
