package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.login.DispatchingClickListener2
import com.library.zomato.ordering.menucart.models.CartUserInfoData
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The cart's row of who the order is for; a tap runs the row's action through [actionHandler]. */
class CartUserInfoViewHolder(itemView: TextView, private val actionHandler: (ActionItemData?) -> Unit) : RecyclerView.ViewHolder(itemView) {

    fun bind(data: CartUserInfoData) {
        itemView.setOnClickListener(DispatchingClickListener2(14, this, data))
    }

    fun handleClickAction(action: ActionItemData?) = actionHandler(action)

    /** The row's right button runs its action as the row does. */
    fun onRightButtonClicked(action: ActionItemData?) = handleClickAction(action)
}
