/*
 * Renders spacer rows. Each holder is a plain View, and binding sets its height from the item's
 * height in dp and its background from the item's colour, clearing the background when there is no
 * colour.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRenderer
import com.zomato.ui.lib.organisms.snippets.crystal.data.EmptySnippetData

/** A blank row of the snippet's height (in dp), in its background colour. */
class EmptySnippetVR : ViewRenderer<EmptySnippetData, RecyclerView.ViewHolder>(EmptySnippetData::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = View(parent.context)
        // The height starts at 0, so a row that has not been bound takes no space; bindView
        // replaces it.
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0)
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun bindView(item: EmptySnippetData?, holder: RecyclerView.ViewHolder?) {
        val view = holder?.itemView ?: return
        // A null item or height gives 0 px, and a height of 16 becomes dpToPx(16) pixels.
        // Reassigning layoutParams makes the view lay itself out again.
        view.layoutParams = view.layoutParams.apply { height = ViewUtils2.dpToPx(item?.height ?: 0) }
        val color = item?.bgColor?.let { ViewUtils2.getColorFromData(view.context, it) }
        // Clearing the background matters because holders are reused: otherwise a recycled row
        // would keep the previous item's colour.
        if (color != null) view.setBackgroundColor(color) else view.background = null
    }
}
