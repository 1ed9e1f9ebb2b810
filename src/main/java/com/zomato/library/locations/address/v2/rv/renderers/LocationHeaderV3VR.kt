/*
 * Supplies LocationHeaderV3Data rows with a new AddressMapView per holder, full width and content
 * height, wired to the optional MapViewCallback. The same view is both the view and the layout of
 * its ViewRendererHolder, and binding is left to ViewRendererBase.
 */
package com.zomato.library.locations.address.v2.rv.renderers

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.locationkit.data.LocationHeaderV3Data
import com.zomato.library.locations.address.v2.views.AddressMapView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRendererBase
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRendererHolder

class LocationHeaderV3VR(
    val interaction: AddressMapView.MapViewCallback? = null
) : ViewRendererBase(LocationHeaderV3Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = AddressMapView(parent.context, interaction = interaction).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return ViewRendererHolder(view, view)
    }
}
