package com.library.zomato.ordering.order.history

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The past orders page; its error state's retry loads the orders of its arguments again. */
class OrderHistoryFragment : Fragment() {

    /**
     * No line of the app names the order history's endpoint, so loading only asks the page,
     * which observes [loadRequest], to fetch the orders of [args] again.
     */
    class OrderHistoryViewModel : ViewModel() {
        val loadRequest = MutableLiveData<Bundle?>()

        fun loadOrders(args: Bundle?) {
            loadRequest.value = args
        }
    }

    var viewModel: OrderHistoryViewModel? = null
}
