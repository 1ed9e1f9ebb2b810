package com.library.zomato.ordering.utils

import com.library.zomato.commonskit.CommonsKitHelper
import com.library.zomato.ordering.db.SavedCartEntity
import com.library.zomato.ordering.db.SavedCartIdentifier
import com.zomato.commons.helpers.BasePreferencesManager
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * JSON post bodies as maps and back. Nested objects become maps and arrays lists; a null, empty
 * or malformed body gives an empty map, which callers fill in and send on.
 */
object ZUtilKT {

    @JvmStatic
    fun jsonStringToMap(json: String?): HashMap<String, Any?> {
        if (json.isNullOrBlank()) return HashMap()
        return try {
            toMap(JSONObject(json))
        } catch (e: JSONException) {
            HashMap()
        }
    }

    @JvmStatic
    fun jsonToMap(json: String?): HashMap<String, Any?> = jsonStringToMap(json)

    @JvmStatic
    fun parseToMap(json: String?): HashMap<String, Any?> = jsonStringToMap(json)

    @JvmStatic
    fun parsePostBody(postBody: String?): HashMap<String, Any?> = jsonStringToMap(postBody)

    /** The body as a map, or null when there is no body. */
    @JvmStatic
    fun getPostBodyMap(postBody: String?): HashMap<String, Any?>? = postBody?.let { jsonStringToMap(it) }

    /** The price after its prefix, as in "From ₹120"; an empty prefix leaves the price alone. */
    @JvmStatic
    fun getPriceWithPrefix(prefix: String?, price: String): String =
        if (prefix.isNullOrEmpty()) price else "$prefix $price"

    /** Drops the delivery cart saved for [cartId] (the restaurant the menu saved it under). */
    @JvmStatic
    fun clearSavedCartById(cartId: Int, identifier: SavedCartIdentifier) {
        if (identifier == SavedCartIdentifier.O2_CART) BasePreferencesManager.remove("menu_saved_cart_$cartId")
    }

    /** Drops every saved delivery cart. */
    @JvmStatic
    fun clearSavedCart(identifier: SavedCartIdentifier) {
        if (identifier != SavedCartIdentifier.O2_CART) return
        BasePreferencesManager.sharedPreferences.all.keys.filter { it.startsWith("menu_saved_cart_") }
            .forEach { BasePreferencesManager.remove(it) }
        BasePreferencesManager.remove(SAVED_CART_PREFIX + identifier)
    }

    /**
     * Keeps [cart] as the only saved cart: the saved carts of other identifiers are dropped, and it
     * replaces the one saved under its own.
     */
    @JvmStatic
    fun saveCart(cart: SavedCartEntity) {
        BasePreferencesManager.sharedPreferences.all.keys.filter { it.startsWith(SAVED_CART_PREFIX) }
            .forEach { BasePreferencesManager.remove(it) }
        saveMultiCart(cart)
    }

    /** Keeps [cart] under its identifier beside the other identifiers' saved carts (the multi-cart aerobar shows each). */
    @JvmStatic
    fun saveMultiCart(cart: SavedCartEntity) {
        BasePreferencesManager.putString(SAVED_CART_PREFIX + cart.identifier, CommonsKitHelper.getGson().toJson(cart))
    }

    private const val SAVED_CART_PREFIX = "saved_cart_"

    /** A callback came back to [activity] (our reading of the name: the keyboard it left open is closed). */
    @JvmStatic
    fun onActivityCallback(activity: android.app.Activity) {
        ZUtil.hideKeyboard(activity)
    }

    private fun toMap(json: JSONObject): HashMap<String, Any?> {
        val map = HashMap<String, Any?>()
        json.keys().forEach { key -> map[key] = toValue(json.opt(key)) }
        return map
    }

    private fun toValue(value: Any?): Any? = when (value) {
        JSONObject.NULL -> null
        is JSONObject -> toMap(value)
        is JSONArray -> (0 until value.length()).map { toValue(value.opt(it)) }
        else -> value
    }
}
