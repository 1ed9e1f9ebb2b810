package com.zomato.android.zcommons.search.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.button.ButtonData

/** A suggestion card of auto-suggestion; a tap on its action button goes to [interaction]. */
class AutoSuggestViewHolder(itemView: View, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {

    interface Interaction {
        fun autoSuggestActionButtonCardButtonClicked(buttonData: ButtonData)
    }
}
