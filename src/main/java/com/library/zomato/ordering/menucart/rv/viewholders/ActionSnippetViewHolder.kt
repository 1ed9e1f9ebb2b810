package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The holder of an action snippet row of the cart. */
class ActionSnippetViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    companion object {
        /** The flags an action row starts with: none. */
        const val DEFAULT_FLAG: Int = 0
    }
}
