package com.zomato.reviewsFeed.review.display.helper

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.separator.resseparator.ResSeperatorData

/** Builds the items of a reviews list. */
object ReviewCurateHelper {

    /** The thin full-width separator between reviews. */
    @JvmStatic
    fun getSeparatorData(): UniversalRvData = ResSeperatorData(isFullWidth = true, isThick = false)
}
