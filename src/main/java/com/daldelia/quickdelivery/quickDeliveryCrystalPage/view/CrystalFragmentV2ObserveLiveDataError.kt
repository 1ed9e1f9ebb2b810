/*
 * Shows the loading-error overlay with the given data and resets the header to an empty
 * HeaderData. The overlay becomes visible even when the data is null, because both steps run
 * unconditionally.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view

import android.view.View

import com.calvizo.calvizoCommonsKit.base.data.HeaderData
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models.LoadingErrorOverlayDataType

internal class CrystalFragmentV2ObserveLiveDataError(private val fragment: CrystalFragmentV2) : (LoadingErrorOverlayDataType?) -> Unit {
    override fun invoke(it: LoadingErrorOverlayDataType?) {
        fragment.binding.loadingErrorOverlay.setData(it)
        fragment.binding.loadingErrorOverlay.visibility = View.VISIBLE
        fragment.setHeader(HeaderData())
    }
}
