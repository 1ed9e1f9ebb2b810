package com.zomato.android.zcommons.search.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A suggestion row of auto-suggestion; a tap hands its action to [listener]. */
class AutoSuggestGenericViewHolder(itemView: View, val listener: Listener?) : RecyclerView.ViewHolder(itemView) {

    interface Listener {
        fun onItemClicked(actionItemData: ActionItemData)
    }
}
