package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A row that runs one action ([actionData]) when tapped, through [listener]. */
class ItemActionViewHolder(itemView: View, var listener: Listener?) : RecyclerView.ViewHolder(itemView) {

    fun interface Listener {
        fun onAction(action: ActionItemData?)
    }

    var actionData: ActionItemData? = null
}
