package com.zomato.library.locations.address.v2.rv

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The section of address tags; taps pass only while the tags are enabled. */
class LocationTagsSectionVH(itemView: View, val tagsView: TagsView) : RecyclerView.ViewHolder(itemView) {
    /** The tags row and the cover shown over it while the tags are disabled. */
    class TagsView(val row: View, val disabledView: View)

    fun setTagsEnabled(enabled: Boolean) {
        tagsView.row.isEnabled = enabled
    }
}
