package com.zomato.android.zcommons.filters.pills.data

import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A row of filter pills; [shouldShowGradient] asks the pill view for its edge gradient. */
open class HorizontalPillRvData @JvmOverloads constructor(
    override var horizontalListItems: List<UniversalRvData>? = null,
    var shouldShowGradient: Boolean = false
) : UniversalRvData, HorizontalListData, Serializable
