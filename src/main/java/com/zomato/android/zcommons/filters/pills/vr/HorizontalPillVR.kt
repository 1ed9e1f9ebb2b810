/*
 * Renders each HorizontalPillRvData row of a list as a full-width HorizontalPillView. Every view
 * it creates gets the renderer's interaction, so that view's pills are built with it.
 */
package com.zomato.android.zcommons.filters.pills.vr

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zcommons.filters.pills.data.HorizontalPillRvData
import com.zomato.android.zcommons.filters.pills.view.HorizontalPillView
import com.zomato.android.zcommons.filters.pills.view.PillView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRenderer

/** Draws a list's pill rail ([HorizontalPillRvData]) as a [HorizontalPillView] whose pills tell [interaction]. */
class HorizontalPillVR(
    private val interaction: PillView.PillInteractionListener?,
    val actionListener: PillView.ActionListener? = null,
) : ViewRenderer<HorizontalPillRvData, HorizontalPillVR.PillRailViewHolder>(HorizontalPillRvData::class.java) {

    class PillRailViewHolder(val pillView: HorizontalPillView) : RecyclerView.ViewHolder(pillView)

    override fun createViewHolder(parent: ViewGroup): PillRailViewHolder {
        /**
         * The interaction is fixed when the view is created. Rebinding a recycled holder only
         * changes the pills shown.
         */
        val view = HorizontalPillView(parent.context, interaction = interaction)
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return PillRailViewHolder(view)
    }

    override fun bindView(item: HorizontalPillRvData?, holder: PillRailViewHolder?) {
        // A null item reaches setData and clears the rail's pills. A null holder is skipped.
        holder?.pillView?.setData(item)
    }
}
