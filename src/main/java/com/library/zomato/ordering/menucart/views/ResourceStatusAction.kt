/*
 * Maps a resource status onto the cart repo's calculate-cart state. Nothing happens without a view
 * model, and statuses other than the three handled are ignored.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.data.CalculateCart
import com.zomato.commons.network.Resource

class ResourceStatusAction(private val fragment: BaseCartFragment) : Function1<Resource.Status, Unit> {
    override fun invoke(it: Resource.Status) {
        fragment.viewModel?.let { viewModel ->
            when(it) {
                Resource.Status.SUCCESS -> {
                    // postValue delivers on the main thread later, so observers see this success,
                    // which carries no data, asynchronously.
                    viewModel.cartRepo.calculateCartLiveData.postValue(Resource.success<CalculateCart>(null))
                }
                Resource.Status.ERROR -> {
                    viewModel.cartRepo.calculateCartLiveData.postValue(Resource.error<CalculateCart>("", null))
                }
                // Loading triggers a fresh cart refresh and clears the pending-refresh flag so it
                // is not requested again.
                Resource.Status.LOADING -> {
                    viewModel.cartRepo.refreshCart()
                    viewModel.cartRefreshPending = false
                }
                else -> {}
            }
        }
    }
}
