package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** A compact menu item row: its name, shrunk once laid out when it wraps past one line. */
class MenuItemViewHolder2(itemView: View, val nameTextView: TextView) : RecyclerView.ViewHolder(itemView) {

    /** A tap on the row ([root]) shows the whole name, or cuts it back to one line. */
    fun onRootLayoutClicked(root: android.widget.LinearLayout) {
        nameTextView.maxLines = if (nameTextView.maxLines == 1) Int.MAX_VALUE else 1
        root.requestLayout()
    }
}
