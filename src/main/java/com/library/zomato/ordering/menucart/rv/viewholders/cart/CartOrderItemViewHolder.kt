package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.menucart.helpers.MenuCartUIHelper
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RecyclerBindable

/** A cart row: the dish's name, its quantity and its priced total. */
class CartOrderItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), RecyclerBindable<CartOrderItemData> {

    private val nameView: TextView = itemView.findViewById(R.id.title)
    private val quantityView: TextView = itemView.findViewById(R.id.subtitle)
    private val priceView: TextView = itemView.findViewById(R.id.price)

    var orderItemData: CartOrderItemData? = null
        private set

    override fun setData(data: CartOrderItemData?) {
        orderItemData = data
        val item = data?.orderItem
        nameView.text = item?.item_name ?: item?.item_id.orEmpty()
        quantityView.text = "× ${item?.quantity ?: 0}"
        priceView.text = MenuCartUIHelper.formatAmount(item?.total_cost ?: 0.0)
    }

    companion object {
        fun create(parent: ViewGroup): CartOrderItemViewHolder =
            CartOrderItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_cart_order_item, parent, false))
    }
}
