package com.zomato.ui.lib.organisms.snippets.instructions.v2.interfaces

/** Runs the audio pill's recording animation; a release puts it back to rest. */
interface AudioPillAnimationHandler {
    fun resetAnimation()
}
