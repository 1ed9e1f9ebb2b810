package com.library.zomato.ordering.dine.suborderCart.domain

import com.library.zomato.ordering.dine.suborderCart.data.DineSuborderCartPageData

/** A page the server sent: after a refresh of some orders, or the whole cart after an update. */
sealed class DineSuborderCartActionResult {
    class Refreshed(val pageData: DineSuborderCartPageData) : DineSuborderCartActionResult()

    class Updated(val pageData: DineSuborderCartPageData) : DineSuborderCartActionResult()
}
