package com.zomato.restaurantkit.newRestaurant.v14respage.utils

import androidx.lifecycle.ViewModel

/**
 * Shared by the tabs of one restaurant page (menu, reviews): the responses already fetched, by
 * kind ("review") and request params, so that a tab opened again answers without the network.
 */
class SharedMenuModel : ViewModel() {

    private val responses = HashMap<String, HashMap<Map<String, String>, Any>>()

    fun getResponse(kind: String, requestParams: Map<String, String>): Any? = responses[kind]?.get(requestParams)

    fun putResponse(kind: String, requestParams: Map<String, String>, response: Any) {
        responses.getOrPut(kind) { HashMap() }[HashMap(requestParams)] = response
    }
}
