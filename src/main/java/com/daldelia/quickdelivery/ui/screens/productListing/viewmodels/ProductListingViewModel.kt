package com.daldelia.quickdelivery.ui.screens.productListing.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.android.zcommons.utils.ClickActionApiOnTapExecutionHelper
import com.zomato.commons.network.NetworkCallback
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.action.ApiCallActionData

/**
 * A store's product listing. It is fetched either from [queryParams] (form params of the store's
 * product search, when [useQueryParams]) or from [listingModel] (the listing call a page handed
 * on); [productsLiveData] holds the fetch's state and the server's answer.
 */
class ProductListingViewModel(
    var useQueryParams: Boolean = false,
    var queryParams: String? = null,
    var listingModel: ApiCallActionData? = null,
) : ViewModel() {

    val productsLiveData = MutableLiveData<Resource<Any>>()

    fun fetchWithQueryParams(queryParams: String) =
        fetch(ApiCallActionData(url = PRODUCTS_URL, postParams = queryParams))

    fun fetchWithListingModel(listingModel: ApiCallActionData) = fetch(listingModel)

    /** Fetches again from the source the flag selects. */
    fun onRetryClicked() {
        if (useQueryParams) queryParams?.let { fetchWithQueryParams(it) } else listingModel?.let { fetchWithListingModel(it) }
    }

    private fun fetch(apiData: ApiCallActionData) {
        productsLiveData.value = Resource.loading()
        ClickActionApiOnTapExecutionHelper.executeApiCall(TAG, apiData, object : NetworkCallback<Any> {
            override fun onSuccess(response: Any) {
                productsLiveData.postValue(Resource.success(response))
            }

            override fun onFailure(t: Throwable?) {
                productsLiveData.postValue(Resource.error(t?.message))
            }
        }, false)
    }

    companion object {
        const val TAG = "Zomato"
        const val PRODUCTS_URL = "qd/products"
    }
}
