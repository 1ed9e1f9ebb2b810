package com.zomato.cartkit.genericcartV2

import java.io.Serializable

/**
 * What opens a generic cart (its "init_model" argument): how it shows ("bottomSheet" or a full
 * page), the service whose cart it is, and the params the server gets back with each request.
 */
class GenericCartInitModel(
    private val type: String? = null,
    val serviceType: String? = null,
    val postbackParams: String? = null,
) : Serializable {
    fun getPageType(): String? = type
}
