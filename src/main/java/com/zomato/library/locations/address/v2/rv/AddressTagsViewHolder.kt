package com.zomato.library.locations.address.v2.rv

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.library.locations.address.v2.models.AddressTagField
import com.zomato.library.locations.address.v2.models.AddressTagWithSelection

/**
 * The address form's row of tags ("home", "work" and the others) with an error line under it. The
 * non-default tags are put in front of the list only while a non-default tag (or none) is picked
 * ([areOtherTagsShown]).
 */
class AddressTagsViewHolder(
    itemView: LinearLayout,
    val tagsRecyclerView: RecyclerView,
    val errorView: TextView
) : RecyclerView.ViewHolder(itemView) {

    /** The tags of the row, one chip each, showing the tag's title. */
    class TagsAdapter(private val items: MutableList<AddressTagWithSelection> = ArrayList()) :
        RecyclerView.Adapter<TagsAdapter.TagViewHolder>() {

        class TagViewHolder(val titleView: TextView) : RecyclerView.ViewHolder(titleView)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = TagViewHolder(TextView(parent.context))

        override fun onBindViewHolder(holder: TagViewHolder, position: Int) {
            holder.titleView.text = items[position].addressTag?.title?.text
        }

        override fun getItemCount(): Int = items.size

        /** Puts [list] in at [position]. */
        fun addItems(position: Int, list: MutableList<AddressTagWithSelection>) {
            items.addAll(position, list)
            notifyItemRangeInserted(position, list.size)
        }

        /** Takes out the tags from [start] up to, not including, [end]. */
        fun removeRange(start: Int, end: Int) {
            if (start >= end || start < 0 || end > items.size) return
            items.subList(start, end).clear()
            notifyItemRangeRemoved(start, end - start)
        }
    }

    var tagField: AddressTagField? = null
    var adapter: TagsAdapter? = TagsAdapter()
    var areOtherTagsShown = false

    init {
        tagsRecyclerView.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
        tagsRecyclerView.adapter = adapter
        errorView.visibility = View.GONE
    }
}
