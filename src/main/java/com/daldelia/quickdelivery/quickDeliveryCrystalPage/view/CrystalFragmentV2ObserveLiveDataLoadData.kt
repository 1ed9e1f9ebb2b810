/*
 * Reloads whenever a response arrives: the response is ignored and viewModel.getData(true, null)
 * is called, doing nothing when viewModel is null.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view

import retrofit2.Response

internal class CrystalFragmentV2ObserveLiveDataLoadData(private val fragment : CrystalFragmentV2) : (Response<Any>?) -> Unit {
    override fun invoke(response: Response<Any>?) {
        fragment.viewModel?.getData(true, null)
    }
}
