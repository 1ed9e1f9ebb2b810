/*
 * Renders a list's overlay rows: each holder is a new NitroOverlay that fills the row's width, and
 * binding passes the row's data to it.
 */
package com.zomato.ui.android.recyclerViews.universalRV.viewRenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.recyclerViews.universalRV.models.UniversalOverlayData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRenderer

/**
 * Draws a list's [UniversalOverlayData] rows (loading, empty or error state) in a [NitroOverlay];
 * a tap on the error view's retry goes to [interaction].
 */
class UniversalSnippetVR(private val interaction: BaseNitroOverlay.OnRefreshListener?) :
    ViewRenderer<UniversalOverlayData, RecyclerView.ViewHolder>(UniversalOverlayData::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = NitroOverlay<NitroOverlayData>(parent.context)
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Set once per holder, so every row made by this renderer reports retries to the same
        // interaction, even after the holder is reused.
        view.setOverlayClickInterface(interaction)
        // The holder adds no fields, because the overlay view itself keeps the bound state.
        return object : RecyclerView.ViewHolder(view) {}
    }

    /**
     * A null holder, or one whose view is not a NitroOverlay, is skipped without error.
     */
    @Suppress("UNCHECKED_CAST")
    override fun bindView(item: UniversalOverlayData?, holder: RecyclerView.ViewHolder?) {
        (holder?.itemView as? NitroOverlay<NitroOverlayData>)?.setItem(item)
    }
}
