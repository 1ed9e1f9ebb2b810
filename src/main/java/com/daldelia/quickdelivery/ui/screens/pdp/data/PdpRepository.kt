/*
 * Supplies the product sheet's view model with two things: a product fetched over HTTP, and the
 * cart quantity read and written through the app's shared cart repository. A product is returned
 * only when the response body's status is "success". The cart's quantity for a product is looked
 * up in a freshly refreshed cart and is 0 when no entry matches.
 */
package com.daldelia.quickdelivery.ui.screens.pdp.data

import com.daldelia.quickdelivery.QuickDeliveryLib
import com.daldelia.quickdelivery.service.database.cart.CartItemEntity
import com.daldelia.quickdelivery.ui.screens.pdp.PdpViewModel
import com.zomato.commons.network.retrofit.RetrofitHelper
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/** A product sheet's data: the product from the store's server, and its quantity in the cart. */
class PdpRepository : PdpViewModel.ProductSource, PdpViewModel.CartSource {

    interface ProductService {
        @GET("qd/product")
        suspend fun getProduct(@Query("product_id") productId: Int): Response<PdpProductResponse>
    }

    /**
     * Built on the first fetch and then reused, with a null tag passed to the helper.
     */
    private val service by lazy { RetrofitHelper.createService(ProductService::class.java, null) }

    /**
     * A missing body or a status such as "error" both give null.
     */
    override suspend fun fetchProduct(productId: Int): PdpProduct? =
        service.getProduct(productId).body()?.takeIf { it.status == "success" }?.product

    /**
     * Takes the first cart entry with this product id, so any duplicates after it are ignored.
     */
    override suspend fun quantityInCart(productId: Int): Int =
        QuickDeliveryLib.getCartRepository().refresh().firstOrNull { it.productId == productId }?.quantity ?: 0

    /**
     * The cart entry is built from the product, with no merchant, image or timestamps and an
     * unavailable quantity of 0; the quantity goes in both the entry and the call.
     */
    override suspend fun setQuantity(product: PdpProduct, quantity: Int) =
        QuickDeliveryLib.getCartRepository().setQuantity(
            CartItemEntity(product.productId, null, product.name, quantity, 0, product.price, product.mrp, product.unit,
                product.inventory, product.imageUrl, null, null),
            quantity,
        )
}
