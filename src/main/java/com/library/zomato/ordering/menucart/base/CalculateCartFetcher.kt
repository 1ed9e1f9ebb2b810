/*
 * Prices a cart through the cart service and builds the form params such a request carries.
 * DataSource.getData turns a CalculateCartRequestBody into a form, posts it to the request's base
 * url or the default calculate path, and wraps the reply as a NetworkResource. buildRequestParams
 * separately gathers the order, delivery mode, cart state and every provider's params into one
 * ordered map. A reply counts as a success only when the call succeeded, a body came back and that
 * body holds an order.
 */
package com.library.zomato.ordering.menucart.base

import com.google.gson.Gson
import com.library.zomato.ordering.data.CalculateCart
import com.library.zomato.ordering.menucart.datafetcher.CalculateCartRequestBody
import com.library.zomato.ordering.menucart.datafetcher.CartDataProvider
import com.library.zomato.ordering.menucart.repo.CartMode
import com.library.zomato.ordering.menucart.repo.CartService
import com.library.zomato.ordering.menucart.repo.NetworkResource
import com.zomato.commons.logging.CommonsLogger

/** Prices a cart through the cart API: [dataSource] sends one calculate-cart request. */
class CalculateCartFetcher(cartService: CartService) {

    val dataSource = DataSource(cartService)

    class DataSource(private val cartService: CartService) {
        /** Sends [requestBody] and answers the priced cart, or the error with no cart. */
        suspend fun getData(requestBody: CalculateCartRequestBody): NetworkResource<CalculateCart> {
            // Fields are appended to the request body's own builder, so whatever that builder
            // already held stays ahead of them in the form.
            val form = requestBody.formBodyBuilder
                .add("res_id", requestBody.resId.toString())
                .add("cart_mode", requestBody.cartMode.name.lowercase())
                .add("call_type", requestBody.cartPageLoadCallType.name.lowercase())
            // The optional fields are added only when present; post_params is also left out when
            // it is an empty string.
            requestBody.postbackParams?.let { form.add("postback_params", it) }
            if (requestBody.postParams.isNotEmpty()) form.add("post_params", requestBody.postParams)
            requestBody.calculateCartSource?.let { form.add("source", it) }
            return try {
                // An empty baseUrl falls back to CALCULATE_CART_PATH.
                val response = cartService.calculateCart(
                    requestBody.baseUrl.ifEmpty { CALCULATE_CART_PATH },
                    form.build(),
                    requestBody.trackingMap,
                )
                val body = response.body()
                // A successful reply whose body has no order is still an error, carrying the
                // body's message or, failing that, the HTTP status message.
                if (response.isSuccessful && body != null && body.order != null) NetworkResource.success(body)
                else NetworkResource.error(body?.message ?: response.message())
            } catch (e: Exception) {
                // Any exception thrown while sending or reading is logged and becomes an error
                // resource with the exception's message, which may be null.
                CommonsLogger.logException(e)
                NetworkResource.error(e.message)
            }
        }
    }

    companion object {
        const val CALCULATE_CART_PATH = "order/cart/calculate"

        private val gson = Gson()

        /**
         * The form params of a calculate-cart request: the order, how it is delivered, the cart's
         * state and every provider's params; null values are left out.
         */
        @JvmStatic
        fun buildRequestParams(
            cartConfigMode: String,
            deliveryMode: String,
            order: String,
            cartDataProvider: CartDataProvider,
            cartMode: CartMode,
            goldPlanSource: String?,
            restoredAppCachedData: String?,
            cartUnavailableItemsMap: Map<String, Int>?,
            specialInstruction: String?,
        ): Map<String, String?> {
            // A LinkedHashMap keeps the params in insertion order. Re-putting a key replaces its
            // value but keeps its first position.
            val params = LinkedHashMap<String, String?>()
            params["order"] = order
            params["delivery_mode"] = deliveryMode
            params["cart_config_mode"] = cartConfigMode
            params["cart_mode"] = cartMode.name.lowercase()
            params["gold_plan_source"] = goldPlanSource
            params["restored_app_cached_data"] = restoredAppCachedData
            // A null or empty map gives null here; a map of {"12" to 2} is written as the JSON
            // {"12":2}.
            params["unavailable_items"] = cartUnavailableItemsMap?.takeIf { it.isNotEmpty() }?.let { gson.toJson(it) }
            params["special_instructions"] = specialInstruction
            // Providers are merged in this order, so a later provider overwrites any key that an
            // earlier one or the fixed params above already set.
            listOf(
                cartDataProvider.getExtraUserResDataProvider(),
                cartDataProvider.getZomatoCreditDataProvider(),
                cartDataProvider.getCartVoucherListDataProvider(),
                cartDataProvider.getPaymentDataProvider(),
                cartDataProvider.getAppContextualDataProvider(),
                cartDataProvider.getInstructionDataProvider(),
                cartDataProvider.getInstructionDataV2Provider(),
                cartDataProvider.getGoldDataProvider(),
                cartDataProvider.getOfferDataProvider(),
                cartDataProvider.getInteractiveSnippetStatesDataProvider(),
            ).forEach { params.putAll(it.getRequestParams()) }
            // Unlike the params above, action_data is absent from the map, not mapped to null,
            // when there are no actions.
            cartDataProvider.getActionDataMap().takeIf { it.isNotEmpty() }?.let { params["action_data"] = gson.toJson(it) }
            return params
        }
    }
}
