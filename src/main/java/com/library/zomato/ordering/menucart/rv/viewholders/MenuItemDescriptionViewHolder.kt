package com.library.zomato.ordering.menucart.rv.viewholders

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.faq.views.DispatchingClickListener
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38

/** A menu item's description, cut to a few lines; a tap asks [interaction] to show it in full. */
class MenuItemDescriptionViewHolder(itemView: TextView, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {

    interface Interaction {
        fun onMenuItemDescriptionExpanded(data: ImageTextSnippetDataType38?)
    }

    fun bind(data: ImageTextSnippetDataType38?) {
        (itemView as TextView).text = data?.subtitleData?.text
        itemView.setOnClickListener(DispatchingClickListener(16, this, data))
    }
}
