package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.login.DispatchingClickListener2
import com.library.zomato.ordering.menucart.rv.data.cart.CartBillItemPopupData
import com.library.zomato.ordering.menucart.rv.data.cart.CartClickableBillItemData

/** A tappable line of the cart's bill: its title and value; a tap asks the interaction for its pop-up. */
class CartBillItemViewHolder(itemView: TextView, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {

    interface Interaction {
        fun onBillItemClicked(popupData: CartBillItemPopupData?, title: String?, billItemType: String?)
    }

    fun bind(data: CartClickableBillItemData) {
        (itemView as TextView).text = listOfNotNull(data.getTitle(), data.value).joinToString("  ")
        itemView.setOnClickListener(DispatchingClickListener2(13, this, data))
    }

    /** The bill line with a dropdown that the row shows, and the helper that opens and closes it. */
    var billItem: com.library.zomato.ordering.menucart.rv.data.cart.CartBillItemData? = null
    var helper: CartBillHelper = CartBillHelper()
}
