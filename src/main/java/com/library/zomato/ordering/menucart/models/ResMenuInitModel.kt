package com.library.zomato.ordering.menucart.models

import java.io.Serializable

/** What opens the restaurant page: the restaurant, the flow it opens in and the deeplink's query string. */
class ResMenuInitModel(
    val resId: Int? = null,
    val flow: Flow = Flow.MENU,
    val queryParams: String? = null,
) : Serializable {

    enum class Flow { MENU, RESTAURANT }
}
