/*
 * Renders ZTextData rows as full-width ZTextView rows, each bound through a RecyclerBindable that
 * hands the row's data to ViewUtils2.setTextData.
 */
package com.zomato.ui.atomiclib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.RecyclerBindable
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRendererHolder

/** Draws a list's [ZTextData] rows as plain texts. */
class ZTextVR : BaseViewRenderer<ZTextData>(ZTextData::class.java) {

    /**
     * The view is as wide as the list and as tall as its text. The binder captures this view, so
     * each holder only updates its own text.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = ZTextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return ViewRendererHolder(view, object : RecyclerBindable<ZTextData> {
            // A null item is passed on to setTextData as it is.
            override fun setData(data: ZTextData?) = ViewUtils2.setTextData(view, data)
        })
    }
}
