package com.zomato.android.zcommons.utils

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** One change to a list adapter, to be applied in the order given. */
sealed class RvItemUpdate {
    data class ItemChanged(val position: Int, val data: UniversalRvData) : RvItemUpdate()
    data class ItemInserted(val position: Int, val data: UniversalRvData) : RvItemUpdate()
    data class ItemRemoved(val position: Int) : RvItemUpdate()
    data class RangeChanged(val start: Int, val count: Int) : RvItemUpdate()
    data class PayloadUpdate(val position: Int, val payload: Any?) : RvItemUpdate()
}
