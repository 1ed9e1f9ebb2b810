package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The holder of a form snippet row of the cart. */
class FormSnippetViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    companion object {
        /** The flags a form row starts with: none. */
        const val DEFAULT_FLAG: Int = 0
    }
}
