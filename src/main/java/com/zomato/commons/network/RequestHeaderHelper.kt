package com.zomato.commons.network

import com.zomato.commons.network.utils.NetworkUtils
import okhttp3.Request

/** Adds the common headers of an API tag's requests. */
object RequestHeaderHelper {
    @JvmStatic
    fun addHeaders(builder: Request.Builder, tag: String?): Request.Builder {
        NetworkUtils.getDefaultHeaders().forEach { (name, value) -> builder.header(name, value) }
        return builder
    }
}
