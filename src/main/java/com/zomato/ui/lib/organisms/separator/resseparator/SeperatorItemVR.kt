/*
 * Renders separator rows in a list. createViewHolder makes a full-width row 1 dp tall, and the
 * holder feeds each row's data to setData, which sets the line colour and equal start and end
 * margins.
 */
package com.zomato.ui.lib.organisms.separator.resseparator

import android.content.Context
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.RecyclerBindable
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRendererHolder
import com.zomato.ui.lib.organisms.separator.separatoritem.SeparatorItemData

/** Draws a list's [SeparatorItemData] rows: a full-width line in the row's colour, inset by its side padding (margins). */
class SeperatorItemVR : BaseViewRenderer<SeparatorItemData>(SeparatorItemData::class.java) {

    private class SeparatorRow(context: Context) : ZSeparator(context), RecyclerBindable<SeparatorItemData> {
        override fun setData(data: SeparatorItemData?) {
            // Null data leaves the row as it was last bound.
            data ?: return
            setSeparatorColor(ContextCompat.getColor(context, data.colorRes))
            // A null padding becomes 0, which also clears margins left over from a recycled row.
            val side = data.sidePadding ?: 0
            (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                it.marginStart = side
                it.marginEnd = side
                // Assigning the params again makes the new margins take effect on the next layout.
                layoutParams = it
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val row = SeparatorRow(parent.context).apply {
            // Matches the parent's width and is 1 dp high.
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewUtils2.dpToPx(1))
        }
        // The row is both the holder's view and its bindable.
        return ViewRendererHolder(row, row)
    }
}
