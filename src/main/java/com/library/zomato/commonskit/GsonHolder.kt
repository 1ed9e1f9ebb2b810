/*
 * Gives callers the main API's Gson, fetched from CommonsKitHelper on each call.
 */
package com.library.zomato.commonskit

import com.google.gson.Gson

object GsonHolder {
    @JvmStatic
    fun getGson(): Gson = CommonsKitHelper.getGson()
}
