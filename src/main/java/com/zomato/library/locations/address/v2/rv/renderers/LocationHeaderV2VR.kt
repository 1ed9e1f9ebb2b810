/*
 * Renders LocationHeaderV2Data rows from a LocationAddressBinding bound to the shared
 * AddressBaseViewModel and owner. Rather than one completionEvent observer per holder, the
 * renderer registers one at construction. It forwards each value to the binding that attached most
 * recently, which an attach-state listener added in createViewHolder records in attachedBinding.
 */
package com.zomato.library.locations.address.v2.rv.renderers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.menucart.views.ObserverDispatcher2
import com.zomato.library.locations.address.v2.models.LocationHeaderV2Data
import com.zomato.library.locations.address.v2.viewmodels.AddressBaseViewModel
import com.zomato.library.locations.databinding.LocationAddressBinding
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataViewRenderer

class LocationHeaderV2VR(
    val viewModel: AddressBaseViewModel,
    val owner: LifecycleOwner
) : DataViewRenderer(LocationHeaderV2Data::class.java) {

    /**
     * This is null while no header is attached, and completion events that arrive then are
     * dropped, not queued.
     */
    private var attachedBinding: LocationAddressBinding? = null

    init {
        // Observed once for the renderer (the event class wraps each observer, so one added per
        // holder could not be removed again).
        viewModel.completionEvent.observe(owner) { value -> attachedBinding?.let { ObserverDispatcher2(it, 23).onChanged(value) } }
    }

    override fun bindView(data: UniversalRvData?, holder: RecyclerView.ViewHolder?) {
        // Throws if data is null or not LocationHeaderV2Data.
        super.bindView(data as LocationHeaderV2Data, holder)
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = LocationAddressBinding.inflate(
            inflater,
            parent,
            false
        )
        binding.viewModel = viewModel
        binding.lifecycleOwner = owner
        // The renderer's one completionEvent observer reaches this holder while its view is attached.
        binding.root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                attachedBinding = binding
            }

            override fun onViewDetachedFromWindow(v: View) {
                // Identity check: if holder B attaches before the older holder A detaches, A's
                // detach leaves B in place instead of clearing it.
                if (attachedBinding === binding) attachedBinding = null
            }
        })
        return LocationHeaderV2ViewHolder(binding.root)
    }

}
