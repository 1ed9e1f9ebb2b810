package com.zomato.ui.lib.utils.rv.data

import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.SnapHelper
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A horizontal row whose items snap into place as it scrolls. */
open class BaseHorizontalSnapRvData @JvmOverloads constructor(
    items: List<UniversalRvData>? = null,
    listType: String? = null,
) : HorizontalRvData(items, listType)

/** A snapping row of tabs or cards. */
open class HorizontalSnapRvData @JvmOverloads constructor(
    items: List<UniversalRvData>? = null,
    listType: String? = null,
) : BaseHorizontalSnapRvData(items, listType)

/** A snapping row that wraps around; [snapHelperObject] works out how far a card is from its snapped place. */
open class CircularHorizontalSnapRvData @JvmOverloads constructor(
    items: List<UniversalRvData>? = null,
    listType: String? = null,
) : BaseHorizontalSnapRvData(items, listType) {
    @Transient
    private var snapHelper: SnapHelper? = null

    val snapHelperObject: SnapHelper
        get() = snapHelper ?: LinearSnapHelper().also { snapHelper = it }
}
