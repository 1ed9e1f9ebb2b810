package com.library.zomato.ordering.menucart.gold.data

/** Whether gold is applied to the cart. */
enum class GoldState {
    NOT_APPLIED,
    APPLIED
}
