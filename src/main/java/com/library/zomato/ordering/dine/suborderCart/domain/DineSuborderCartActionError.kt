package com.library.zomato.ordering.dine.suborderCart.domain

import com.library.zomato.ordering.dine.suborderCart.data.DineSuborderCartPageModel

/** A failure of the suborder cart: the page could not load, or the order could not be placed. */
sealed class DineSuborderCartActionError {
    class ServerError(val message: String?) : DineSuborderCartActionError()

    class PlaceOrderError : DineSuborderCartActionError() {
        var pageModel: DineSuborderCartPageModel? = null
    }
}
