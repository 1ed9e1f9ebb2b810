/*
 * Renders listing rows through ListingViewHolder, which builds its vertical layout of title,
 * subtitle and a tag strip once in init and refills it in bind. The renderer only creates the
 * holder with the shared callback and forwards bindView to it. Tag taps call onTagClicked
 * directly, while the row's own tap goes through a ClickDispatcher built with the holder itself.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.lib.data.listing.TextListingData
import com.zomato.ui.lib.data.listing.TextTagItemData
import com.zomato.ui.lib.organisms.snippets.snackbar.type1.ClickDispatcher

/** Draws [TextListingData] rows (title, subtitle, tags); taps on a row or a tag go to [callback]. */
class ListingViewRenderer(private val callback: ListingCallback?) :
    BaseViewRenderer<TextListingData>(TextListingData::class.java) {

    /**
     * ListItemVR also reports its tag taps through onTagClicked, so both renderers share this one
     * method for tags.
     */
    interface ListingCallback {
        fun onListingClicked(data: TextListingData)
        fun onTagClicked(data: TextTagItemData)
    }

    class ListingViewHolder(context: Context, val callback: ListingCallback?) :
        RecyclerView.ViewHolder(LinearLayout(context)) {

        /**
         * Set only in bind, so it always matches the last bound item. It is null before the first
         * bind or after a null item is bound.
         */
        var listingData: TextListingData? = null
            private set
        private val row = itemView as LinearLayout
        private val title = ZTextView(context)
        private val subtitle = ZTextView(context)
        private val tags = LinearLayout(context)

        init {
            row.orientation = LinearLayout.VERTICAL
            row.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            row.addView(title)
            row.addView(subtitle)
            row.addView(tags)
            // A single listener made at creation serves every later bind, because it is given the
            // holder rather than the data.
            row.setOnClickListener(ClickDispatcher(this, 12))
        }

        fun bind(data: TextListingData?) {
            listingData = data
            ViewUtils2.setTextData(title, ZTextData.create(24, data?.title))
            ViewUtils2.setTextData(subtitle, ZTextData.create(13, data?.subtitle))
            // Tags are rebuilt from scratch on every bind, so a reused holder never shows the
            // previous row's tags. A null item or tag list leaves the strip empty.
            tags.removeAllViews()
            data?.tags?.forEach { tag ->
                tags.addView(ZTextView(row.context).apply {
                    ViewUtils2.setTextData(this, ZTextData.create(12, tag.title))
                    // Unlike ListItemVR, there is no fallback colour here; each tag view is new on
                    // every bind, so there is no old colour to clear.
                    ViewUtils2.getColorFromData(context, tag.bgColor)?.let { setBackgroundColor(it) }
                    setOnClickListener { callback?.onTagClicked(tag) }
                })
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = ListingViewHolder(parent.context, callback)

    override fun bindView(item: TextListingData?, holder: RecyclerView.ViewHolder?) {
        (holder as? ListingViewHolder)?.bind(item)
    }
}
