/*
 * Renders restaurant cards by creating a ZV2ResCardType12 for each holder with the shared
 * interaction, then passing each bound item to the card's setData.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRenderer
import com.zomato.ui.lib.organisms.snippets.rescards.v2type12.ZV2ResCardDataType12
import com.zomato.ui.lib.organisms.snippets.rescards.v2type12.ZV2ResCardType12

/** Draws restaurant cards (v2 type 12); their taps go to [interaction]. */
class ZV2ResCardViewRendererType12(private val interaction: ZV2ResCardType12.Interaction?) :
    ViewRenderer<ZV2ResCardDataType12, RecyclerView.ViewHolder>(ZV2ResCardDataType12::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = ZV2ResCardType12(parent.context, interaction = interaction)
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // A plain ViewHolder is enough because bindView finds the card again through itemView.
        return object : RecyclerView.ViewHolder(view) {}
    }

    /**
     * A holder whose view is not a ZV2ResCardType12 is skipped, but a null item is still passed to
     * setData.
     */
    override fun bindView(item: ZV2ResCardDataType12?, holder: RecyclerView.ViewHolder?) {
        (holder?.itemView as? ZV2ResCardType12)?.setData(item)
    }
}
