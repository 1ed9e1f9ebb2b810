/*
 * Builds the gift cart view model by hand, wiring together a network service, one repository, a
 * curator and a payment helper.
 */
package com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.api.GiftCartApiService
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.viewModel.GiftCartCuratorImpl
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.viewModel.GiftCartPaymentHelperImpl
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.viewModel.GiftCartRepositoryImpl
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.viewModel.GiftCartViewModelImpl
import com.zomato.commons.network.retrofit.RetrofitHelper

import java.lang.ref.WeakReference

class GiftCartViewModelFactory(
    private val fragment: GiftCartFragment,
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The communicator must be initialised before the view model can be built
        if (kotlin.reflect.q.g == null) {
            // Thrown before any service or repository is created, so a failed check builds
            // nothing.
            throw UninitializedPropertyAccessException("lateinit property communicator has not been initialized")
        }
        val api = RetrofitHelper.createService(GiftCartApiService::class.java, "Zomato")
        // This single repository instance is given both to the view model and to the payment
        // helper, so both work against the same data source.
        val repo = GiftCartRepositoryImpl(api)
        // modelClass is never inspected: every request gets a GiftCartViewModelImpl cast to T. The
        // helper holds the fragment's context only through a WeakReference, so it does not keep
        // the context alive, and fragment.context is null if the fragment is not attached when
        // create runs.
        return GiftCartViewModelImpl(
            repo,
            GiftCartCuratorImpl(),
            GiftCartPaymentHelperImpl(
                WeakReference(fragment.context),
                repo
            ),
            null
        ) as T
    }
}
