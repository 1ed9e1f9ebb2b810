package com.library.zomato.ordering.menucart.gold.views

import android.view.View
import android.widget.TextView
import com.library.zomato.ordering.menucart.gold.data.GoldActionData
import com.library.zomato.ordering.menucart.gold.data.GoldElementData
import com.library.zomato.ordering.menucart.gold.data.OrderGoldStateData
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * The cart's gold element: shows the element's message (else its state's card title) and hands a
 * tap on it, with the card's action, to [actionListener]. Without text it hides.
 */
class OrderGoldView(val itemView: TextView, val actionListener: GoldActionListener?, val source: Int = 0) {

    var goldStateData: OrderGoldStateData? = null

    val goldState: OrderGoldStateData? get() = goldStateData

    init {
        itemView.setOnClickListener { handleClickAction(goldStateData?.stateData?.cardData?.clickAction) }
    }

    fun bind(data: GoldElementData?) {
        goldStateData = data?.stateData
        val text = data?.messageData?.text ?: data?.stateData?.stateData?.cardData?.title?.text
        itemView.text = text
        itemView.visibility = if (text.isNullOrBlank()) View.GONE else View.VISIBLE
    }

    /** A null action is still handed on, so the listener sees every tap. */
    fun handleClickAction(action: ActionItemData?) {
        actionListener?.onGoldActionButtonClicked(GoldActionData(action, source, null))
    }

    fun handleAction(action: ActionItemData?) = handleClickAction(action)
}
