package com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.data.HeaderData
import com.zomato.ui.atomiclib.data.ColorData

/** The gift card customisation page's state: its background colour and its header (title and buttons). */
class GiftCardCustomisationViewModel : ViewModel() {

    val pageBgColorLD = MutableLiveData<ColorData?>()

    private val headerDataLD = MutableLiveData<HeaderData?>()

    fun getHeaderDataLD(): LiveData<HeaderData?> = headerDataLD
}
