/*
 * Creates one LocationSearchView per holder for LocationSearchViewData rows and hands it the
 * required SearchViewDataListener as its data listener, so every row gets the same listener.
 * Binding follows ViewRendererBase.
 */
package com.zomato.library.locations.address.v2.rv.renderers

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.locationkit.data.LocationSearchViewData
import com.zomato.library.locations.address.v2.views.LocationSearchView
import com.zomato.library.locations.address.v2.views.SearchViewDataListener
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRendererBase
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRendererHolder

class LocationSearchVR(
    val interaction: SearchViewDataListener
) : ViewRendererBase(LocationSearchViewData::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return LocationSearchView(
            context = parent.context,
            dataListener = interaction
        ).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }.run {
            // The search view is both the holder's view and its layout, sized full width with
            // content height.
            ViewRendererHolder(
                view = this,
                layout = this
            )
        }
    }
}
