package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.bookmarks.views.snippets.viewholders.DispatchingClickListener
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationGroupTemplate1Data

/** A customisation group of a menu item: a tap hands the group to [listener], which opens its choices. */
class MenuCustomisationViewHolder(itemView: View, val listener: Listener) : RecyclerView.ViewHolder(itemView) {

    interface Listener {
        fun onCustomisationClicked(data: MenuCustomisationGroupTemplate1Data)
    }

    fun bind(data: MenuCustomisationGroupTemplate1Data) {
        itemView.setOnClickListener(DispatchingClickListener(19, this, data))
    }
}
