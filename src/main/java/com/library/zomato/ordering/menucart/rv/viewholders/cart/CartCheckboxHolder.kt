package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.menucart.rv.viewholders.ActionClickListener

/** A cart row with a checkbox; a tap anywhere on the row ticks or unticks it. */
class CartCheckboxHolder(itemView: View, val checkBox: CheckBox) : RecyclerView.ViewHolder(itemView) {

    init {
        itemView.setOnClickListener(ActionClickListener(this, 5))
    }
}
