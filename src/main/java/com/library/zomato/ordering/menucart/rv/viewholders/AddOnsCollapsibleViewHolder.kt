package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.bookmarks.views.snippets.viewholders.DispatchingClickListener
import com.library.zomato.ordering.menucart.rv.data.customisation.AddOnsCollapsibleData

/** An item's collapsed add-ons: a tap hands the group and its position to [listener], which opens it. */
class AddOnsCollapsibleViewHolder(itemView: View, val listener: Listener) : RecyclerView.ViewHolder(itemView) {

    interface Listener {
        fun onAddOnsCollapsibleClicked(position: Int, data: AddOnsCollapsibleData)
    }

    fun bind(data: AddOnsCollapsibleData) {
        itemView.setOnClickListener(DispatchingClickListener(17, this, data))
    }
}
