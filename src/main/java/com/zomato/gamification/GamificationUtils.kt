package com.zomato.gamification

import com.zomato.android.zcommons.overlay.NitroOverlayData

object GamificationUtils {
    /** The overlay that shows (or hides) the games' loader. */
    fun getLoadingOverlayData(show: Boolean): NitroOverlayData = NitroOverlayData.overlayLoader(show)
}
