package com.library.zomato.ordering.deprecated.billInfo

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** The bill of an order, one row a bill item; a tapped row goes to [listener] (the screen's bill handler). */
class BillInfoViewHolder(
    itemView: LinearLayout,
    var listener: BillInfoListener? = null,
) : RecyclerView.ViewHolder(itemView) {

    /** Told of taps on the bill; the screen showing the bill implements it. */
    interface BillInfoListener

    val billInfoListener: BillInfoListener?
        get() = listener

    fun bind(items: List<BillItemData>?) {
        val container = itemView as LinearLayout
        container.removeAllViews()
        items.orEmpty().forEach { item ->
            container.addView(TextView(container.context).apply {
                text = listOfNotNull(item.title, item.value).joinToString("  ")
                visibility = View.VISIBLE
            })
        }
    }
}
