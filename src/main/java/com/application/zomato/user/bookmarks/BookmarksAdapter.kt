/*
 * Rows are built in code: each holder is a vertical LinearLayout given two TextViews, and binding
 * copies the bookmark at that position into them. Assigning items replaces the whole list.
 */
package com.application.zomato.user.bookmarks

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** The bookmarks list: one row a bookmark, its name over its subtitle. */
class BookmarksAdapter : RecyclerView.Adapter<BookmarksAdapter.BookmarkViewHolder>() {

    class BookmarkViewHolder(val row: LinearLayout) : RecyclerView.ViewHolder(row) {
        /**
         * Added in order, so the name sits above the subtitle.
         */
        val name = TextView(row.context).also { row.addView(it) }
        val subtitle = TextView(row.context).also { row.addView(it) }
    }

    var items: List<Bookmark> = emptyList()
        set(value) {
            field = value
            // A full redraw with no per-row diff, so any new list, even an identical one, rebinds
            // every row.
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = BookmarkViewHolder(
        LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        })

    override fun onBindViewHolder(holder: BookmarkViewHolder, position: Int) {
        holder.name.text = items[position].name
        holder.subtitle.text = items[position].subtitle
    }

    override fun getItemCount() = items.size
}
