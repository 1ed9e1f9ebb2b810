package com.zomato.ui.lib.data.video.timeDependant

import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** A call-to-action button that sticks over a video from [showAtMs] into the play time. */
data class ZStickyCtaData(
    var buttonData: ButtonData? = null,
    var showAtMs: Long? = null
) : Serializable
