/*
 * Supplies RecyclerView holders for ZDineInvoiceDetailsData items. Each holder wraps a new
 * DineInvoiceDetailsView given the renderer's interaction, so every row reports right-button taps
 * to the same handler.
 */
package com.library.zomato.ordering.dine.commons.snippets.invoiceDetailsView

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BindableViewHolder

class DineInvoiceDetailsVR(val interaction: DineInvoiceDetailsView.Interaction? = null) :
    BaseViewRenderer<ZDineInvoiceDetailsData>(ZDineInvoiceDetailsData::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Each row fills the parent's width and wraps its content's height.
        val view = DineInvoiceDetailsView(parent.context, interaction = interaction).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        // The same view serves as the holder's item view and as the bindable that receives data.
        return BindableViewHolder(view, view)
    }
}
