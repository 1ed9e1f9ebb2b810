package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData

/** A strip of the cart with a line of text; a tap hands its action to [interaction]. */
class CartActionStripViewHolder(itemView: View, private val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {

    interface Interaction {
        fun onActionClicked(item: ActionItemData?)
    }

    fun bind(title: TextData?, action: ActionItemData?) {
        (itemView as? TextView)?.text = title?.text
        itemView.setOnClickListener { interaction?.onActionClicked(action) }
    }
}
