package com.zomato.ui.android.sexyadapter

import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.CustomRecyclerViewData

/** A list adapter of [CustomRecyclerViewData] rows whose view type is the row's type. */
abstract class SexyAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @JvmField
    val items: ArrayList<CustomRecyclerViewData> = ArrayList()

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].type

    /** Replaces the rows and redraws the list. */
    open fun setData(list: List<CustomRecyclerViewData>?) {
        items.clear()
        if (list != null) items.addAll(list)
        notifyDataSetChanged()
    }
}
