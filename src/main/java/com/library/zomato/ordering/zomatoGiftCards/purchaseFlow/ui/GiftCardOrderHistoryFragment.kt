/*
 * Keeps the user's gift card order history in a view model that survives the fragment being
 * recreated. onCreate gets or creates that model and asks it for orders only on a first creation.
 * The model publishes one live data: loading first, then either success with the raw response or
 * error with the failure's message.
 */
package com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.android.zcommons.utils.ClickActionApiOnTapExecutionHelper
import com.zomato.commons.network.NetworkCallback
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.action.ApiCallActionData

/** The user's gift card orders, loaded by its [viewModel]. */
class GiftCardOrderHistoryFragment : Fragment() {

    /** Loads the orders from the server into [ordersLiveData]. */
    class OrderHistoryViewModel : ViewModel() {
        val ordersLiveData = MutableLiveData<Resource<Any>>()
        var lastRequestType: RequestType? = null

        /**
         * Loading is set with value, so this must run on the main thread, while the callbacks use
         * postValue, which works from any thread. The request type is only recorded in
         * lastRequestType; the request sent is the same for every type.
         */
        fun fetchOrders(requestType: RequestType) {
            lastRequestType = requestType
            ordersLiveData.value = Resource.loading()
            ClickActionApiOnTapExecutionHelper.executeApiCall("Zomato", ApiCallActionData(url = "gw/gift-cards/order/history"),
                object : NetworkCallback<Any> {
                    override fun onSuccess(response: Any) {
                        ordersLiveData.postValue(Resource.success(response))
                    }

                    override fun onFailure(t: Throwable?) {
                        ordersLiveData.postValue(Resource.error(t?.message))
                    }
                }, false)
        }
    }

    var viewModel: OrderHistoryViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val vm = ViewModelProvider(this).get(OrderHistoryViewModel::class.java)
        viewModel = vm
        // A null bundle marks a first creation; a fragment recreated from saved state does not ask
        // again.
        if (savedInstanceState == null) vm.fetchOrders(RequestType.INITIAL)
    }
}
