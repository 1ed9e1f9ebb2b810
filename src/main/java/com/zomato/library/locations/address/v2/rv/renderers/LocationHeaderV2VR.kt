package com.zomato.library.locations.address.v2.rv.renderers

import android.view.LayoutInflater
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

    override fun bindView(data: UniversalRvData?, holder: RecyclerView.ViewHolder?) {
        // Only LocationHeaderV2Data reaches the base binding. Null or any other type makes the
        // cast throw.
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
        // One completionEvent observer is added for each created holder, and it is tied to owner's
        // lifecycle rather than to the holder.
        viewModel.completionEvent.observe(owner, ObserverDispatcher2(binding, 23))
        return LocationHeaderV2ViewHolder(binding.root)
    }

}
