package com.library.zomato.ordering.dine.commons.snippets.suborderOptions

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A section of options of which one is picked, at [selectedPos]. */
class DineButtonOptionsSingleSelectData(
    var options: List<UniversalRvData>? = null,
    var selectedPos: Int = -1,
) : UniversalRvData {

    /** Rebinds the option at [position] with [data]. */
    data class UpdateOptionData(val position: Int, val data: UniversalRvData)
}
