/*
 * Renders tag items as single full-width ZTextViews. createViewHolder wraps the view in a
 * ViewRendererHolder together with an inline RecyclerBindable. That bindable's setData does all
 * the binding: it sets the title text, the background colour and the click listener again on every
 * bind.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.graphics.Color
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.RecyclerBindable
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRendererHolder
import com.zomato.ui.lib.data.listing.TextTagItemData

/** Draws a list's single items ([TextTagItemData]): its title on its colour; a tap goes to [callback]. */
class ListItemVR(private val callback: ListingViewRenderer.ListingCallback?) :
    BaseViewRenderer<TextTagItemData>(TextTagItemData::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = ZTextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return ViewRendererHolder(view, object : RecyclerBindable<TextTagItemData> {
            override fun setData(data: TextTagItemData?) {
                ViewUtils2.setTextData(view, ZTextData.create(24, data?.title))
                // Falls back to transparent when there is no colour or it cannot be resolved, so a
                // reused view never keeps the previous tag's colour.
                view.setBackgroundColor(ViewUtils2.getColorFromData(view.context, data?.bgColor) ?: Color.TRANSPARENT)
                // The listener is replaced on each bind and captures this call's data. A null item
                // gives a listener that does nothing.
                view.setOnClickListener { data?.let { callback?.onTagClicked(it) } }
            }
        })
    }
}
