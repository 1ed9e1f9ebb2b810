package com.daldelia.quickdelivery.ui.screens.pdp

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.daldelia.quickdelivery.ui.screens.pdp.data.PdpInitModel
import com.daldelia.quickdelivery.ui.screens.pdp.data.PdpProduct
import kotlinx.coroutines.launch

/**
 * A product sheet's state: the product, loaded from [productSource], and its quantity in the cart,
 * changed through [cartSource] one step at a time between none and the stock.
 */
class PdpViewModel(
    private val productSource: ProductSource,
    private val cartSource: CartSource,
    val initModel: PdpInitModel,
    val extras: Bundle?,
) : ViewModel() {

    interface ProductSource {
        suspend fun fetchProduct(productId: Int): PdpProduct?
    }

    interface CartSource {
        suspend fun quantityInCart(productId: Int): Int
        suspend fun setQuantity(product: PdpProduct, quantity: Int)
    }

    val productLiveData = MutableLiveData<PdpProduct?>()
    val quantityLiveData = MutableLiveData(0)
    val errorLiveData = MutableLiveData(false)

    fun load() {
        viewModelScope.launch {
            val product = try {
                productSource.fetchProduct(initModel.productId)
            } catch (e: Exception) {
                com.zomato.commons.logging.CommonsLogger.logException(e)
                null
            }
            // The quantity is known before the product shows, so no step is taken from a stale one.
            quantityLiveData.value = if (product != null) cartSource.quantityInCart(product.productId) else 0
            productLiveData.value = product
            errorLiveData.value = product == null
        }
    }

    /** Adds ([delta] > 0) or takes out one; adding past the stock, or going below none, is not asked for. */
    fun changeQuantity(delta: Int) {
        val product = productLiveData.value ?: return
        val next = (quantityLiveData.value ?: 0) + delta
        if (next < 0 || (delta > 0 && next > (product.inventory ?: 0))) return
        quantityLiveData.value = next
        viewModelScope.launch { cartSource.setQuantity(product, next) }
    }
}
