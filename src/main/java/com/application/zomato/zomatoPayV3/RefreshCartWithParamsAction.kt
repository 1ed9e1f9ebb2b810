/*
 * Callback that clears a text LiveData, merges the incoming parameters into the view model and
 * then reloads the cart behind a full-page loader.
 */
package com.application.zomato.zomatoPayV3

import androidx.lifecycle.MediatorLiveData
import com.zomato.android.zcommons.refreshAction.data.ZomatoPayLoaderType
import com.zomato.android.zcommons.refreshAction.data.ZomatoPayRefreshCartActionData
import com.zomato.ui.atomiclib.data.text.ZTextData

internal class RefreshCartWithParamsAction(
    private val thisApply: MediatorLiveData<ZTextData>,
    private val viewModel: ZomatoPayV3CartViewModelImpl): Function1<Map<String, String>, Unit> {

    @Override
    override fun invoke(params: Map<String, String>) {
        thisApply.postValue(null)
        // putAll overwrites keys already present and keeps the rest, so {a=1, b=2} merged with
        // {a=3} leaves {a=3, b=2}.
        viewModel.params.putAll(params)
        viewModel.refreshCart(data = ZomatoPayRefreshCartActionData(loaderType = ZomatoPayLoaderType.full_page))
    }
}
