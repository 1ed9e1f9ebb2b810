package com.library.zomato.ordering.menucart.rv

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.bookmarks.views.snippets.viewholders.DispatchingClickListener
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData

/** A menu or cart row with a button on its right: a tap on the button hands its action to [listener]. */
class MenuCartRvViewHolder(itemView: TextView, val listener: Listener?) : RecyclerView.ViewHolder(itemView) {

    interface Listener {
        fun onRightButtonClicked(clickAction: ActionItemData?)
    }

    fun bind(rightButton: ButtonData) {
        (itemView as TextView).text = rightButton.text
        itemView.setOnClickListener(DispatchingClickListener(16, this, rightButton))
    }
}
