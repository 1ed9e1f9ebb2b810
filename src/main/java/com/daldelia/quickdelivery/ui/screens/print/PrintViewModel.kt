package com.daldelia.quickdelivery.ui.screens.print

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The print order being set up: the uploaded document's preview and page count, the copies and the
 * print settings picked, the print product and its price for all copies (in the currency's unit),
 * and whether it went to the cart.
 */
class PrintViewModel : ViewModel() {
    val previewImageUrl = MutableLiveData<String?>()
    var printId: String? = null
    var productId: String? = null
    var pages: Int = 1
    var copies: Int = 1
    var currentPrice: Int? = null
    var orientationSelection: String? = null
    var colorSelection: String? = null
    var sideSelection: String? = null
    var addedToCart = false
}
