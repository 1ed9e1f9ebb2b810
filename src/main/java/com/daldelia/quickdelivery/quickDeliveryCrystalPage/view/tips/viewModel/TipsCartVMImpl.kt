package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.tips.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The tracking page's tip cart: its error state's retry asks for the tip cart again. */
class TipsCartVMImpl : ViewModel() {

    /** Set each time the tip cart is to be fetched again; the sheet's cart request observes it. */
    val reloadCart = MutableLiveData<Unit>()

    fun loadCart() {
        reloadCart.value = Unit
    }
}
