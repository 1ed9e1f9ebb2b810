/*
 * Plugs AddressField rows into a universal list: createViewHolder builds one AddressFieldView per
 * holder, and bindView passes each bound item first to that view's view model and then to the
 * view.
 */
package com.zomato.library.locations.address.v2.rv.renderers

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.library.locations.address.v2.models.AddressField
import com.zomato.library.locations.address.v2.rv.EditAddressViewHolder
import com.zomato.library.locations.address.v2.viewmodels.AddressFieldViewModel
import com.zomato.library.locations.address.v2.views.AddressFieldView
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRendererBase

/** Renders an AddressField as an AddressFieldView; its typing and taps go to [interaction]. */
class AddressFieldVR(
    val interaction: AddressFieldViewModel.AddressFieldInteraction
) : ViewRendererBase(AddressField::class.java) {

    /**
     * Each holder gets its own AddressFieldViewModel, built on the same interaction that the view
     * also receives.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        EditAddressViewHolder(
            AddressFieldView(parent.context, null, AddressFieldViewModel(interaction), interaction).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        )

    override fun bindView(item: UniversalRvData?, holder: RecyclerView.ViewHolder?) {
        // Assumes the holder came from createViewHolder above; any other holder type fails this
        // cast.
        val view = (holder as EditAddressViewHolder).addressSnippet
        view.viewModel?.setItem(item)
        view.setData(item as AddressField?)
    }
}
