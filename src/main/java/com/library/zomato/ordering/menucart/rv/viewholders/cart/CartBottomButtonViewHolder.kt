package com.library.zomato.ordering.menucart.rv.viewholders.cart

import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.bookmarks.views.snippets.viewholders.DispatchingClickListener
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData

/** The cart's bottom button row: a tap on its right button hands the button's action to [listener]. */
class CartBottomButtonViewHolder(val button: ZButton, val listener: Listener?) : RecyclerView.ViewHolder(button) {

    interface Listener {
        fun onBottomRightButtonClicked(clickAction: ActionItemData?)
    }

    fun bind(data: ButtonData) {
        button.setButtonData(data)
        button.setOnClickListener(DispatchingClickListener(25, this, data))
    }
}
