package com.zomato.ui.lib.utils.rv.viewrenderer.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.ViewUtils2

/** A horizontal list drawn over a background layer whose button runs an action. */
class HorizontalListOverlayViewHolder(
    itemView: View,
    val interaction: BGActionListener?
) : RecyclerView.ViewHolder(itemView) {
    /** The view drawn over the list that takes the touches forwarded to it. */
    var overlayView: View? = null
    val listener: BGActionListener?
        get() = interaction
    val bgButtonListener: BGActionListener?
        get() = interaction

    fun bindBackground(color: ColorData?) {
        val resolved = color?.let { ViewUtils2.getColorFromData(itemView.context, it) }
        itemView.setBackgroundColor(resolved ?: 0)
    }

    interface BGActionListener {
        fun onBGActionButtonClicked(clickAction: ActionItemData?)
    }
}
