package com.zomato.android.zcommons.init

import com.google.gson.Gson
import com.zomato.commons.network.BaseGsonParser

/** The Gson that each commons-kit tag parses its API data with. */
object CommonsKitGsonRegistry {
    @JvmStatic
    fun getGsonParser(tag: String?): Gson = BaseGsonParser.getGson(tag)
}
