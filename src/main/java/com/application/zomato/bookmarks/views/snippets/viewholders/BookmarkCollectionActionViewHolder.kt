package com.application.zomato.bookmarks.views.snippets.viewholders

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.bookmarks.views.snippets.data.BookmarkCollectionActionSnippetData
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A row of a bookmark collection's action sheet: its title; a tap tracks the row's action and hands it to [listener]. */
class BookmarkCollectionActionViewHolder(itemView: TextView, val listener: Listener?) : RecyclerView.ViewHolder(itemView) {

    interface Listener {
        fun onActionItemClicked(actionItemData: ActionItemData)
    }

    fun bind(data: BookmarkCollectionActionSnippetData) {
        (itemView as TextView).text = data.title?.text
        itemView.setOnClickListener(DispatchingClickListener(0, data, this))
    }
}
