package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.activities.ClickActionListener
import com.library.zomato.ordering.menucart.rv.data.MenuItemData

/** A menu item's row in the cart's menu list: its name; a tap hands the row and its position to the interaction. */
class MenuCartItemViewHolder(itemView: TextView, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {

    interface Interaction {
        fun onItemClicked(position: Int, data: MenuItemData?)
    }

    var data: MenuItemData? = null
        private set

    init {
        itemView.setOnClickListener(ClickActionListener(this, 28))
    }

    fun bind(data: MenuItemData?) {
        this.data = data
        (itemView as TextView).text = data?.name
        itemView.visibility = if (data == null) View.GONE else View.VISIBLE
    }
}
