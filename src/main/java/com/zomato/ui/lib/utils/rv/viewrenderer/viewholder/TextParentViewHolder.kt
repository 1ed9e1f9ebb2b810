package com.zomato.ui.lib.utils.rv.viewrenderer.viewholder

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A list row of texts under a parent block; taps on the block or a text go to [interaction]. */
class TextParentViewHolder(
    itemView: View,
    val interaction: Interaction?
) : RecyclerView.ViewHolder(itemView) {
    /** The row's data as a whole. */
    var parentData: UniversalRvData? = null
    /** The text last bound. */
    var currentData: TextData? = null

    interface Interaction {
        fun onTextParentClicked(view: LinearLayout, data: UniversalRvData?)
        fun onTextClicked(view: ZTextView, data: TextData?)
    }
}
