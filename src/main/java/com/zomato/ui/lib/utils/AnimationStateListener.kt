package com.zomato.ui.lib.utils

import android.view.View

/** Told by the spring scale listeners when a press scale starts and ends and when the spring settles. */
interface AnimationStateListener {
    fun onScaleStarted(view: View?)
    fun onScaleEnded()
    fun onSpringCompleted()
}
