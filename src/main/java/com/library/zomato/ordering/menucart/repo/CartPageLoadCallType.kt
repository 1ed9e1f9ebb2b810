package com.library.zomato.ordering.menucart.repo

/** Why a cart page load was started: a cached cart that expired, one that did not, or a concurrent load. */
enum class CartPageLoadCallType {
    EXPIRED,
    NOT_EXPIRED,
    CONCURRENT,
}
