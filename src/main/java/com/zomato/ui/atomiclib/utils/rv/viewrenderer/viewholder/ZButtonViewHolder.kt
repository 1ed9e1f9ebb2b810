package com.zomato.ui.atomiclib.utils.rv.viewrenderer.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A list row holding one button ([view]); its action goes to [listener]. */
class ZButtonViewHolder(val view: View, var listener: Interaction? = null) : RecyclerView.ViewHolder(view) {

    interface Interaction {
        /** [openO2Menu] is true when the button opens the delivery menu. */
        fun onActionItemClicked(actionItemData: ActionItemData, openO2Menu: Boolean)
    }
}
