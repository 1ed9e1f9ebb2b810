package com.library.zomato.ordering.order.history.recyclerview

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.order.history.recyclerview.viewholder.OrderHistoryViewHolder
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.atom.ZTextView

/** The order history list: one row a past order; a tap on a row hands its order to [itemListener]. */
class OrderHistoryAdapter(val itemListener: ItemListener?) : RecyclerView.Adapter<OrderHistoryViewHolder>() {

    /** A past order: its id, restaurant name, and its rate-now snippet. */
    class OrderHistoryItem(
        val orderId: String? = null,
        val resName: String? = null,
        val ratingNowSnippetData: RatingNowSnippetData? = null,
    )

    /** The rate-now snippet of an order: its button. */
    class RatingNowSnippetData(val button: ButtonData? = null)

    interface ItemListener {
        fun onItemClicked(position: Int, item: OrderHistoryItem)
    }

    var items: List<OrderHistoryItem> = emptyList()

    fun getItemAt(position: Int): OrderHistoryItem? = items.getOrNull(position)

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderHistoryViewHolder =
        OrderHistoryViewHolder(ZTextView(parent.context))

    override fun onBindViewHolder(holder: OrderHistoryViewHolder, position: Int) {
        (holder.itemView as ZTextView).text = items[position].resName
        holder.itemView.setOnClickListener {
            val pos = holder.adapterPosition
            getItemAt(pos)?.let { itemListener?.onItemClicked(pos, it) }
        }
    }
}
