package com.library.zomato.ordering.dine.commons.snippets.checkoutCartBillItemType1

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.gold.newgold.cart.views.MultiClickListener
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A bill line of the dine checkout cart: its title and value; a tap on either button goes to [interaction]. */
class DineBillItemViewHolder(val root: LinearLayout, val interaction: Interaction?) : RecyclerView.ViewHolder(root) {

    interface Interaction {
        fun onButtonClicked(clickAction: ActionItemData?, data: ZDineCheckoutBillItemType1Data)

        /** The line's second button; it runs its action as the first one does. */
        fun onBillItemButtonClicked(clickAction: ActionItemData?, data: ZDineCheckoutBillItemType1Data) = onButtonClicked(clickAction, data)
    }

    private val titleView = TextView(root.context).also { root.addView(it) }
    private val valueView = TextView(root.context).also { root.addView(it) }
    private val buttonOne = TextView(root.context).also { root.addView(it) }
    private val buttonTwo = TextView(root.context).also { root.addView(it) }

    fun bind(data: ZDineCheckoutBillItemType1Data) {
        titleView.text = data.title?.text
        valueView.text = data.value?.text
        buttonOne.text = data.buttonOneData.text
        buttonOne.setOnClickListener(MultiClickListener(10, this, data))
        buttonTwo.visibility = if (data.buttonTwoData == null) View.GONE else View.VISIBLE
        buttonTwo.text = data.buttonTwoData?.text
        buttonTwo.setOnClickListener { interaction?.onBillItemButtonClicked(data.buttonTwoData?.clickAction, data) }
    }
}
