package com.library.zomato.ordering.menucart.datafetcher

import com.library.zomato.ordering.menucart.repo.CartMode
import com.library.zomato.ordering.menucart.repo.CartPageLoadCallType
import okhttp3.FormBody

/** One calculate-cart request: its form params, the order json and how and why it was started. */
data class CalculateCartRequestBody(
    val resId: Int,
    val formBodyBuilder: FormBody.Builder,
    val orderJson: String,
    val postbackParams: String?,
    val requestTimestamp: Long,
    val cartMode: CartMode,
    val cartPageLoadCallType: CartPageLoadCallType,
    val baseUrl: String,
    val calculateCartSource: String?,
    val postParams: String,
    val trackingMap: HashMap<String, String>,
)
