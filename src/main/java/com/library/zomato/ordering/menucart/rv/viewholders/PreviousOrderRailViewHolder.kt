/*
 * Chooses which previous-order items the rail shows, capping them at the data's maxLimit.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.menucart.rv.data.PreviousOrderRailRVData

class PreviousOrderRailViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var shownItems: List<Any> = emptyList()

    fun bind(data: PreviousOrderRailRVData) {
        val items = data.items.orEmpty()
        // A maxLimit of zero or less means no cap; for example, 5 items with maxLimit 3 keep the
        // first 3.
        shownItems = if (data.maxLimit > 0) items.take(data.maxLimit) else items
    }
}
