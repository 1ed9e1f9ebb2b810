/*
 * Supplies list rows for ImageTextSnippetDataType12 items by building one
 * ImageTextSnippetType12View per holder. There is no bindView override here, so binding follows
 * BaseViewRenderer.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRendererHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetType12View

/** Draws a list's [ImageTextSnippetDataType12] rows; a tap goes to [interaction]. */
class ImageTextViewRendererType12(private val interaction: ImageTextSnippetType12View.ImageTextSnippetType12Interaction?) :
    BaseViewRenderer<ImageTextSnippetDataType12>(ImageTextSnippetDataType12::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = ImageTextSnippetType12View(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // The interaction is set once at creation, so every row this renderer makes reports to
            // the same listener.
            setInteraction(interaction)
        }
        // The view is passed both as the row's view and as the second argument, the place
        // ListItemVR fills with a RecyclerBindable, so the snippet view itself receives the data.
        return ViewRendererHolder(view, view)
    }
}
