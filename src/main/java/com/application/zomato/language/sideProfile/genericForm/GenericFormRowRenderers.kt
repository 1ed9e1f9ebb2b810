/*
 * Supplies three row types for the form's UniversalAdapter. Each renderer builds its row in code
 * and returns a ViewRendererHolder whose bindable fills that row on every bind. Text and Carousel
 * only display their data. Check also writes the user's changes back, both into the bound data and
 * into a result map shared with the caller.
 */
package com.application.zomato.language.sideProfile.genericForm

import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.RecyclerBindable
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRendererHolder
import com.zomato.ui.lib.organisms.snippets.checkbox.type4.CheckBoxSnippetType4Data
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.textsnippet.type19.TextSnippetType19Data

/** The generic form's rows: a text (title over subtitle), a photo carousel, and a check box whose state goes to [resultMap] under its id. */
object GenericFormRowRenderers {

    /**
     * Gives the row RecyclerView.LayoutParams with full width and wrapped height, as a
     * RecyclerView child needs.
     */
    private fun column(parent: ViewGroup) = LinearLayout(parent.context).apply {
        orientation = LinearLayout.VERTICAL
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    class Text : BaseViewRenderer<TextSnippetType19Data>(TextSnippetType19Data::class.java) {
        override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            val row = column(parent)
            val title = TextView(parent.context).also { row.addView(it) }
            val subtitle = TextView(parent.context).also { row.addView(it) }
            return ViewRendererHolder(row, object : RecyclerBindable<TextSnippetType19Data> {
                override fun setData(data: TextSnippetType19Data?) {
                    ViewUtils2.setTextData(title, data?.title)
                    ViewUtils2.setTextData(subtitle, data?.subtitle)
                }
            })
        }
    }

    class Carousel : BaseViewRenderer<ZCarouselGalleryRvData>(ZCarouselGalleryRvData::class.java) {
        override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            // The same column turned horizontal, so the photos sit side by side.
            val row = column(parent).apply { orientation = LinearLayout.HORIZONTAL }
            return ViewRendererHolder(row, object : RecyclerBindable<ZCarouselGalleryRvData> {
                override fun setData(data: ZCarouselGalleryRvData?) {
                    // Holders are reused, so the old images are removed first; a holder bound to
                    // three photos and then to two shows two, not five.
                    row.removeAllViews()
                    data?.items?.forEach { page -> row.addView(ImageView(row.context).also { ViewUtils2.loadImage(it, page.imageData) }) }
                }
            })
        }
    }

    class Check(private val resultMap: MutableMap<String, String?>) : BaseViewRenderer<CheckBoxSnippetType4Data>(CheckBoxSnippetType4Data::class.java) {
        override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            val box = CheckBox(parent.context)
            return ViewRendererHolder(box, object : RecyclerBindable<CheckBoxSnippetType4Data> {
                override fun setData(data: CheckBoxSnippetType4Data?) {
                    // Cleared before isChecked is set, so the previous binding's listener does not
                    // fire and write this row's state under another row's id.
                    box.setOnCheckedChangeListener(null)
                    box.text = data?.title?.text
                    box.isChecked = data?.isChecked == true
                    box.setOnCheckedChangeListener { _, checked ->
                        data?.isChecked = checked
                        // A row without an id keeps its state only on the data object and adds
                        // nothing to the map.
                        data?.id?.let { resultMap[it] = checked.toString() }
                    }
                }
            })
        }
    }
}
