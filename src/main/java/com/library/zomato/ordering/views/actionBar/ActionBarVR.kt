/*
 * Renders each ActionBarItemData of a list as its own full-width ActionBarView, made once per view
 * holder and sharing the renderer's callback. Binding hands the single item to that view as a
 * one-item list.
 */
package com.library.zomato.ordering.views.actionBar

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zcommons.tabbed.data.ActionBarItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RecyclerBindable
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRendererHolder

/** Draws a list's [ActionBarItemData] rows as action bar items; a tap goes to [callback]. */
class ActionBarVR(private val callback: ActionBarView.ActionBarCallback?) :
    BaseViewRenderer<ActionBarItemData>(ActionBarItemData::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = ActionBarView(parent.context, callback = callback).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return ViewRendererHolder(view, object : RecyclerBindable<ActionBarItemData> {
            // listOfNotNull turns a null item into an empty list, so the view clears its old texts
            // instead of keeping them.
            override fun setData(data: ActionBarItemData?) = view.setData(listOfNotNull(data))
        })
    }
}
