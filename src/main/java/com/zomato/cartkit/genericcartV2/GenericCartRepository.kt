package com.zomato.cartkit.genericcartV2

import com.google.gson.JsonObject
import com.zomato.android.locationkit.data.ZomatoLocation

/**
 * The cart's request state: the params the page sets (such as "order", its items) and the
 * delivery location, sent with each fetch.
 */
class GenericCartRepository(val pageIdentifier: String, val fetcher: GenericCartDataFetcher) {

    var location: ZomatoLocation? = null

    val requestParams: HashMap<String, Any?> = HashMap()

    private fun params(): Map<String, Any?> = HashMap(requestParams).apply {
        location?.let { put("location", mapOf("lat" to it.entityLatitude, "lon" to it.entityLongitude, "entity_id" to it.entityId)) }
    }

    fun fetchCart(callback: (JsonObject?, String?) -> Unit) = fetcher.fetchCart(params(), callback)

    fun placeOrder(callback: (JsonObject?, String?) -> Unit) = fetcher.placeOrder(params(), callback)
}
