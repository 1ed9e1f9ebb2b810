/*
 * Builds the row views for order-tracking (crystal v2 type 2) data in a recycler list. Each new
 * view is given the renderer's interaction at creation, and that interaction may be null.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.v2.type2

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRendererHolder
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2

/** Draws an order-tracking row ([CrystalSnippetDataType2]) in a [CrystalSnippetV2Type2View] that reports to [interaction]. */
class CrystalSnippetV2Type2VR(private val interaction: CrystalSnippetV2Type2Interaction?) :
    BaseViewRenderer<CrystalSnippetDataType2>(CrystalSnippetDataType2::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = CrystalSnippetV2Type2View(parent.context, interaction = interaction)
        // Full width and wrap-content height, so each row spans the list and sizes itself to its
        // content.
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The same view fills both holder arguments.
        return ViewRendererHolder(view, view)
    }
}
