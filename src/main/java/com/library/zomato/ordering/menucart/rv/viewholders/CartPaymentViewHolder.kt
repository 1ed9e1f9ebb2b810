package com.library.zomato.ordering.menucart.rv.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.login.DispatchingClickListener2
import com.library.zomato.ordering.data.PaymentsDataWrapper
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.button.ButtonData

/** The cart's payment row: its button (the payment method's change); a tap hands the button to the interaction. */
class CartPaymentViewHolder(val button: ZButton, val interaction: Interaction?) : RecyclerView.ViewHolder(button) {

    interface Interaction {
        fun onButtonClicked(buttonData: ButtonData)

        /** The button's action carries a payment change ([wrapper]); by default it is a plain button tap. */
        fun onPaymentButtonClicked(wrapper: PaymentsDataWrapper?, buttonData: ButtonData) = onButtonClicked(buttonData)

        /** The payment row itself was tapped, with the payment change it carries ([wrapper]), if any. */
        fun onPaymentClicked(wrapper: PaymentsDataWrapper?)
        /** A tap on the button when no payment change comes with it. */
        fun onPaymentButtonClicked(buttonData: ButtonData) = onButtonClicked(buttonData)
    }

    /** The interaction, under the name the click listeners read. */
    val listener: Interaction?
        get() = interaction

    fun bind(data: ButtonData) {
        button.setButtonData(data)
        button.setOnClickListener(DispatchingClickListener2(12, this, data))
    }
}
