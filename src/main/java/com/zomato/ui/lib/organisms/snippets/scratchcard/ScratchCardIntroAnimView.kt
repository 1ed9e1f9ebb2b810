package com.zomato.ui.lib.organisms.snippets.scratchcard

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The scratch card's intro animation; [listener] is told when it completes. */
class ScratchCardIntroAnimView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    fun interface Listener {
        fun onIntroAnimationComplete()
    }

    var listener: Listener? = null
}
