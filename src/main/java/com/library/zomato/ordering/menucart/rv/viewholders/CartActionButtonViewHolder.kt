package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData

/** A button row of the cart: its text; a tap hands its action to [interaction]. */
class CartActionButtonViewHolder(itemView: View, private val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {

    interface Interaction {
        fun onActionClicked(item: ActionItemData?)
    }

    fun bind(data: ButtonData?) {
        (itemView as? TextView)?.text = data?.text
        itemView.setOnClickListener { interaction?.onActionClicked(data?.clickAction) }
    }
}
