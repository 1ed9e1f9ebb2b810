package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.view.View
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.menucart.rv.data.cart.CartOnTimeOrFreeData

/** The cart's "on time or free" option ([onTimeOrFreeData]) with its check box; a toggle goes to [interaction]. */
class CartOnTimeOrFreeViewHolder(itemView: View, val checkBox: CompoundButton, val interaction: Interaction) :
    RecyclerView.ViewHolder(itemView) {

    interface Interaction {
        /** The option was picked ([isChecked]) or dropped: its price, name, confirmation popup and row kind. */
        fun onOptionToggled(isChecked: Boolean, amount: Double, itemName: String, applyPopupObject: Any?, snippetType: String)

        /** A button of the row (its subtitle's) was tapped: its action runs through the host's click-action handling. */
        fun handleClickAction(actionItemData: com.zomato.ui.atomiclib.data.action.ActionItemData?) {
            com.google.android.play.core.appupdate.d_2.u_2.handleClickAction(null, actionItemData)
        }

        /** The right button of the row's bottom container was tapped: its action runs as [handleClickAction] runs it. */
        fun onBottomRightButtonClicked(actionItemData: com.zomato.ui.atomiclib.data.action.ActionItemData) = handleClickAction(actionItemData)
    }

    var onTimeOrFreeData: CartOnTimeOrFreeData? = null
}
