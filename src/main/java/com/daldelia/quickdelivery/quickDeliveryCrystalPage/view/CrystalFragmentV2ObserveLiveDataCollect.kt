/*
 * Observes the timeline list. A null or empty list clears the adapter, hides the timeline
 * container and gives the toolbar a background-based outline. A non-empty list fills the adapter,
 * shows the container and removes the outline. Either way, the scroll check waits until the
 * RecyclerView is laid out.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view

import android.view.View
import android.view.ViewOutlineProvider

import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

internal class CrystalFragmentV2ObserveLiveDataCollect(private val fragment : CrystalFragmentV2) : (List<UniversalRvData>?) -> Unit{
    override fun invoke(data: List<UniversalRvData>?) {
        if (data.isNullOrEmpty()) {
            fragment.adapter?.clearData()
            fragment.binding.timelineContainer.visibility = View.GONE
            fragment.toolbar.outlineProvider = ViewOutlineProvider.BACKGROUND
        } else {
            // With no adapter, the data is dropped, but the container is still shown.
            fragment.adapter?.setData(data)
            fragment.binding.timelineContainer.visibility = View.VISIBLE
            fragment.toolbar.outlineProvider = null
        }
        fragment.binding.timelineRecyclerView.let{ ViewUtils.runWhenLaidOut(it, CrystalFragmentV2ObserveLiveDataScroll(fragment)) }
    }
}
