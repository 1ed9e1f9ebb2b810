package com.application.zomato.feedingindia.cartPage.domain

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.zomato.android.zcommons.overlay.NitroOverlayData
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

/**
 * The donation cart page's state: the overlay over the page and whether the cart button shows.
 * Its jobs run with [CartExceptionHandler], so a failed job shows the error overlay.
 */
class FeedingIndiaCartViewModelImpl(val repository: FeedingIndiaCartRepository) : ViewModel() {

    val overlayLD = MutableLiveData<NitroOverlayData>()
    val cartButtonVisibilityLD = MutableLiveData<Boolean>()

    private val exceptionHandler = CartExceptionHandler(CoroutineExceptionHandler, this)

    init {
        repository.scope = kotlinx.coroutines.CoroutineScope(viewModelScope.coroutineContext + exceptionHandler)
    }

    fun loadCart() {
        overlayLD.value = NitroOverlayData.overlayLoader(true)
        viewModelScope.launch(exceptionHandler) {
            repository.fetchCart()
            overlayLD.value = NitroOverlayData.overlayLoader(false)
            cartButtonVisibilityLD.value = true
        }
    }

    /** A job of the cart failed: the page shows the error view, whose retry loads the cart again. */
    fun doOnError() {
        repository.paymentInProgressLD.postValue(false)
        overlayLD.postValue(NitroOverlayData().apply {
            overlayType = 1
            ncvType = 1
        })
    }

    /** The overlay with the retry is on screen: its retry loads the cart again. */
    fun onLoadingOverlayShown() {
        overlayLD.value?.ncvRefreshClickListener = View.OnClickListener { loadCart() }
    }

    class Factory(private val repository: FeedingIndiaCartRepository) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = FeedingIndiaCartViewModelImpl(repository) as T
    }
}
