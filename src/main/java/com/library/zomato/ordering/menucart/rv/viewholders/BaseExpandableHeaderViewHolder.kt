package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.menucart.rv.data.BaseExpandableHeaderData

/** Holds an expandable menu header; a tap on it is handed to [listener]. */
open class BaseExpandableHeaderViewHolder(itemView: View, val listener: HeaderClickListener? = null) :
    RecyclerView.ViewHolder(itemView) {
    interface HeaderClickListener {
        fun onExpandableHeaderClicked(data: BaseExpandableHeaderData?)
    }

    fun onHeaderClicked(data: BaseExpandableHeaderData?) {
        listener?.onExpandableHeaderClicked(data)
    }
}
