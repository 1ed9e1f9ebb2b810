package com.daldelia.quickdelivery.ui.screens.cart.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.daldelia.quickdelivery.ui.screens.gifting.models.GiftingUiData

/** The quick-delivery cart page's state: requests to fetch the cart again, and the gift on the order. */
class CartViewModel : ViewModel() {

    /** Set each time the cart is to be fetched again; the page's cart request observes it. */
    val reloadCart = MutableLiveData<Unit>()

    /** The order's gift state, as the gifting page last returned it. */
    val giftingUiData = MutableLiveData<GiftingUiData>()

    fun loadCart() {
        reloadCart.value = Unit
    }

    fun applyGift(data: GiftingUiData) {
        giftingUiData.value = data
    }
}
