/*
 * Renders list-end footer data as a full-width frame holding one centred, wrap-content image.
 * createViewHolder keeps the image in a FooterViewHolder so bindView can reach it directly.
 * bindView prefers the server image and falls back to the drawable resource.
 */
package com.zomato.ui.lib.organisms.snippets.footer

import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.adapter.base.UniversalFooterViewRenderer
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** Draws a list's end footer ([FooterSnippetType2Data]): its image, centred. */
class FooterSnippetType2VR : UniversalFooterViewRenderer(FooterSnippetType2Data::class.java) {

    class FooterViewHolder(val frame: FrameLayout, val imageView: ImageView) : RecyclerView.ViewHolder(frame)

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val frame = FrameLayout(parent.context)
        frame.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val image = ImageView(parent.context)
        frame.addView(image, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        return FooterViewHolder(frame, image)
    }

    override fun bindView(item: UniversalRvData?, holder: RecyclerView.ViewHolder?) {
        // Other data types, or a holder of another class, leave the row untouched.
        val footer = item as? FooterSnippetType2Data ?: return
        val image = (holder as? FooterViewHolder)?.imageView ?: return
        if (footer.image != null) {
            ViewUtils2.setImageData(image, footer.image)
        } else {
            // With neither image nor imageRes, nothing is set, so a recycled holder keeps its
            // earlier image.
            footer.imageRes?.let { image.setImageResource(it) }
        }
    }
}
