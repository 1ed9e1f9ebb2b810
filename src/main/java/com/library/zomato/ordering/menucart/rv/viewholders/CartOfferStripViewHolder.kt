package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * The cart's strip of an offer that is available: its line of text; a tap runs the offer's
 * action, and its add button adds what the offer needs.
 */
class CartOfferStripViewHolder(itemView: View, val listener: Interaction) : RecyclerView.ViewHolder(itemView) {

    interface Interaction {
        fun onOfferActionClicked(item: ActionItemData?)

        fun onAddClicked()

        /** A tap on the strip: the offer's action runs. */
        fun onOfferStripClicked(item: ActionItemData?) = onOfferActionClicked(item)
    }

    fun bind(title: TextData?, action: ActionItemData?, addButton: View?) {
        (itemView as? TextView)?.text = title?.text
        itemView.setOnClickListener { listener.onOfferStripClicked(action) }
        addButton?.setOnClickListener { listener.onAddClicked() }
    }
}
