/*
 * Wraps a NitroOverlay as a bound list row: its overlay type is fixed when the holder is made, and
 * each bind passes the item on to the overlay.
 */
package com.zomato.ui.android.overlay

import android.content.Context
import android.view.ViewGroup
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.utils.rv.BoundViewHolder
import com.zomato.ui.atomiclib.utils.rv.ItemBinder

/** A list row of a loading/error overlay of [overlayType]; each bound item is the overlay's data. */
class OverlayViewHolder(context: Context, overlayType: Int) :
    BoundViewHolder<NitroOverlayData, ItemBinder<NitroOverlayData>>(
        NitroOverlay<NitroOverlayData>(context).apply {
            setOverlayType(overlayType)
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        },
        null,
    ) {
    // An item that is not NitroOverlayData reaches the overlay as null.
    @Suppress("UNCHECKED_CAST")
    override fun bind(item: Any?) {
        (itemView as NitroOverlay<NitroOverlayData>).setItem(item as? NitroOverlayData)
    }
}
