/*
 * Builds and fills the recycler rows for story bubbles. createViewHolder lays out one horizontal
 * row with a fixed square image and a title that fills the rest, and wires the row's tap once per
 * holder. bindView then stores the item in the holder and fills the image and title. The tap
 * listener reads the holder's data at tap time, so a recycled holder reports the item bound to it
 * most recently.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type18

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRenderer

/** Draws a story bubble ([V2ImageTextSnippetDataType17]): its ringed image and title; a tap goes to [interaction]. */
class V2ImageTextSnippetType17VR(private val interaction: Interaction?) :
    ViewRenderer<UniversalRvData, RecyclerView.ViewHolder>(V2ImageTextSnippetDataType17::class.java) {

    interface Interaction {
        fun onV2ImageTextSnippetType17ItemClicked(data: V2ImageTextSnippetDataType17?)
    }

    /**
     * Keeps the row's views so bindView needs no lookups; data is the item bound last and is what
     * a tap reports.
     */
    class Holder(val row: LinearLayout, val image: ProgressiveImageView, val title: ZTextView) : RecyclerView.ViewHolder(row) {
        /**
         * Stays null until the first bindView, so a tap before then hands null to the interaction.
         */
        var data: V2ImageTextSnippetDataType17? = null
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val context = parent.context
        val padding = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
        // The image is this many pixels on both sides.
        val size = context.resources.getDimensionPixelSize(R.dimen.size_48)
        val row = LinearLayout(context).apply {
            gravity = Gravity.CENTER_VERTICAL
            setPadding(padding, padding, padding, padding)
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        val image = ProgressiveImageView(context)
        val title = ZTextView(context).apply { setPadding(padding, 0, 0, 0) }
        row.addView(image, LinearLayout.LayoutParams(size, size))
        // Width 0 with weight 1 gives the title whatever width the image and padding leave.
        row.addView(title, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        val holder = Holder(row, image, title)
        // Set only once here, not in bindView: the lambda reads holder.data when tapped, so it
        // always follows the latest bind.
        row.setOnClickListener { interaction?.onV2ImageTextSnippetType17ItemClicked(holder.data) }
        return holder
    }

    override fun bindView(item: UniversalRvData?, holder: RecyclerView.ViewHolder?) {
        // A null item, or one of another type, returns early and leaves the views as they were.
        val story = item as? V2ImageTextSnippetDataType17 ?: return
        val views = holder as? Holder ?: return
        views.data = story
        // Set on every bind, falling back to UNCLICKED when the data has no loading state, so a
        // recycled view does not keep the previous item's status.
        views.image.status = story.progressiveImageData?.loadingState ?: ProgressiveImageView.Status.UNCLICKED
        ViewUtils2.setImageData(views.image, story.progressiveImageData?.image, null, View.VISIBLE)
        ViewUtils2.setTextData(views.title, story.title)
    }
}
