/*
 * Supplies holders for AddressTagField rows: each is a new AddressTagHolder built with the
 * renderer's LocationSelectionHost and LifecycleOwner, so every row shares one host and one owner,
 * and id goes to ViewRendererBase as given. There is no bindView override here, so binding follows
 * ViewRendererBase.
 */
package com.zomato.library.locations.address.v2.rv.renderers

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.zomato.library.locations.address.v2.models.AddressTagField
import com.zomato.library.locations.address.v2.rv.AddressTagHolder
import com.zomato.library.locations.address.v2.viewmodels.LocationSelectionHost
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRendererBase
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRendererHolder

class AddressTagVR(
    val interaction: LocationSelectionHost,
    val lifecycleOwner: LifecycleOwner,
    id: Int = 1
) : ViewRendererBase(AddressTagField::class.java, id) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return AddressTagHolder(
            context = parent.context,
            interaction = interaction,
            lifecycleOwner = lifecycleOwner
        ).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }.run {
            // The AddressTagHolder object is both the view and the layout of its
            // ViewRendererHolder, sized full width with content height.
            ViewRendererHolder(
                view = this,
                layout = this
            )
        }
    }
}
