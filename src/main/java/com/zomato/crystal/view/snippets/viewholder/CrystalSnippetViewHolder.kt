package com.zomato.crystal.view.snippets.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A snippet of the order tracking page; a tap on it hands its item to [interaction]. */
class CrystalSnippetViewHolder(itemView: View, val interaction: Interaction) : RecyclerView.ViewHolder(itemView) {

    var itemData: UniversalRvData? = null
        private set

    fun bind(data: UniversalRvData?) {
        itemData = data
    }

    interface Interaction {
        fun onCrystalItemClicked(itemData: UniversalRvData?)
    }
}
