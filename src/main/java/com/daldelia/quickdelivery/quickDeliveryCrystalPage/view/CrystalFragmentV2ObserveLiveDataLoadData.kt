package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view

import retrofit2.u

internal class CrystalFragmentV2ObserveLiveDataLoadData(private val fragment : CrystalFragmentV2) : (u<Any>?) -> Unit {
    override fun invoke(response: u<Any>?) {
        // The response is ignored. Any emission, including null, triggers getData(true, null).
        fragment.viewModel?.getData(true, null)
    }
}
