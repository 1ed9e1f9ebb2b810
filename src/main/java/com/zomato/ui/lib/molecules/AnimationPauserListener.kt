package com.zomato.ui.lib.molecules

/** Pauses a view's running animation while it is off screen, and resumes it. */
interface AnimationPauserListener {
    fun pauseAnimation()
    fun resumeAnimation()
}
