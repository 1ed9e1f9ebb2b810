package com.library.zomato.ordering.menucart.rv.viewholders

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.bookmarks.views.snippets.viewholders.DispatchingClickListener
import com.library.zomato.ordering.menucart.rv.data.DeliveryMenuHeaderItemData
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The delivery menu's header: its title; a tap is tracked and its action handed to [listener]. */
class DeliveryMenuHeaderViewHolder(itemView: TextView, val listener: Listener?) : RecyclerView.ViewHolder(itemView) {

    interface Listener {
        fun onMenuHeaderButtonClicked(clickAction: ActionItemData?)
    }

    fun bind(data: DeliveryMenuHeaderItemData) {
        (itemView as TextView).text = data.title?.text
        itemView.setOnClickListener(DispatchingClickListener(18, data, this))
    }
}
