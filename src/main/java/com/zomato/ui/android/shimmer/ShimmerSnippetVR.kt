package com.zomato.ui.android.shimmer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRenderer

/**
 * Draws [ShimmerCardData] rows in a [NitroOverlay] as the row's overlay data says (loader,
 * shimmer or no-content view); a tap on the no-content view's retry goes to [interaction].
 */
class ShimmerSnippetVR(private val interaction: BaseNitroOverlay.OnRefreshListener?) :
    ViewRenderer<ShimmerCardData, RecyclerView.ViewHolder>(ShimmerCardData::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = NitroOverlay<NitroOverlayData>(parent.context)
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        view.setOverlayClickInterface(interaction)
        return object : RecyclerView.ViewHolder(view) {}
    }

    @Suppress("UNCHECKED_CAST")
    override fun bindView(item: ShimmerCardData?, holder: RecyclerView.ViewHolder?) {
        (holder?.itemView as? NitroOverlay<NitroOverlayData>)?.setItem(item?.overlayData)
    }
}
