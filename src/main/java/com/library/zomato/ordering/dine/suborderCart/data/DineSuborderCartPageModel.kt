package com.library.zomato.ordering.dine.suborderCart.data

import com.library.zomato.ordering.dine.DineUtils
import com.library.zomato.ordering.dine.suborderCart.domain.ZDineSuborderCartButtonBanner
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.utils.RvItemUpdate
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * What the suborder cart page shows. Each update flag tells the page to redraw that section; a
 * copy starts with every flag off.
 */
data class DineSuborderCartPageModel(
    val nitroOverlayData: NitroOverlayData = DineUtils.getHiddenOverlayData(),
    val rvItems: List<UniversalRvData> = emptyList(),
    val bottomButtonData: DineGenericCartButtonData? = null,
    val cartButtonBanner: ZDineSuborderCartButtonBanner? = null,
) {
    var updateNitroOverlay = false
    var updateRvItems = false
    var updateBottomButton = false
    var updateCartButtonBanner = false

    /**
     * The model with [payloads] applied to its rows, in order (inserts, removals and changes; the
     * others only rebind). The list itself was already told of them, so no section is flagged.
     */
    fun updateRvPayloads(payloads: List<RvItemUpdate>): DineSuborderCartPageModel {
        val rows = ArrayList(rvItems)
        payloads.forEach {
            when (it) {
                is RvItemUpdate.ItemInserted -> rows.add(it.position.coerceIn(0, rows.size), it.data)
                is RvItemUpdate.ItemRemoved -> if (it.position in rows.indices) rows.removeAt(it.position)
                is RvItemUpdate.ItemChanged -> if (it.position in rows.indices) rows[it.position] = it.data
                is RvItemUpdate.RangeChanged, is RvItemUpdate.PayloadUpdate -> Unit
            }
        }
        return copy(rvItems = rows)
    }
}
