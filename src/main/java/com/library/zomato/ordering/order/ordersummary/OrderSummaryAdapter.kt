/*
 * Lists the order summary rows on SexyAdapter's items and picks a holder by each item's type. Call
 * rows become a TextView showing the first phone number, a loading row becomes a bare ProgressBar,
 * and every other type becomes an OrderSummaryViewHolder given footerClickListener. showLoading
 * appends at most one loading row at the end.
 */
package com.library.zomato.ordering.order.ordersummary

import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.order.ordersummary.data.OrderSummaryCallData
import com.library.zomato.ordering.order.ordersummary.viewholder.OrderSummaryCallViewHolder
import com.library.zomato.ordering.order.ordersummary.viewholder.OrderSummaryViewHolder
import com.zomato.ui.android.sexyadapter.SexyAdapter
import com.zomato.ui.atomiclib.data.CustomRecyclerViewData

/** The rows of the order summary screen; [orderId] is the order they belong to. */
class OrderSummaryAdapter(
    @JvmField val orderId: Int,
    @JvmField var listener: Any? = null,
    @JvmField var callActionListener: Any? = null,
    @JvmField var footerClickListener: Any? = null
) : SexyAdapter() {

    /** Shows a loading row at the end of the list while a request for this order runs. */
    fun showLoading() {
        // A second call while a loading row is listed adds nothing.
        if (items.any { it.getType() == TYPE_LOADING }) return
        items.add(CustomRecyclerViewData(TYPE_LOADING))
        // The row was appended, so its index is size - 1: with three rows listed it lands at index
        // 3.
        notifyItemInserted(items.size - 1)
    }

    /**
     * TYPE_LOADING must differ from every other row type, OrderSummaryCallData.TYPE (7) included,
     * or the wrong holder would be built.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        OrderSummaryCallData.TYPE -> OrderSummaryCallViewHolder(TextView(parent.context))
        TYPE_LOADING -> object : RecyclerView.ViewHolder(ProgressBar(parent.context)) {}
        else -> OrderSummaryViewHolder(TextView(parent.context), footerClickListener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // Only call rows are bound here; with no numbers their text is empty.
        if (item is OrderSummaryCallData) {
            (holder.itemView as TextView).text = item.getPhoneNumbers()?.firstOrNull().orEmpty()
        }
    }

    companion object {
        const val TYPE_LOADING = 99
    }
}
