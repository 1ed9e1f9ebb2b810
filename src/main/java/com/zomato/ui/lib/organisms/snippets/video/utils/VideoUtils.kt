package com.zomato.ui.lib.organisms.snippets.video.utils

import com.zomato.ui.atomiclib.utils.video.toro.PlayerSelector
import com.zomato.ui.atomiclib.utils.video.toro.ToroPlayable

/** Video helpers for lists of snippets. */
object VideoUtils {

    /** One video plays at a time in a list: the first (by its play order) that wants to play. */
    @JvmStatic
    val playerSelector: PlayerSelector = PlayerSelector { _, items ->
        items.filter { it.wantsToPlay() }.sortedBy { it.playerOrder }.take(1)
    }
}
