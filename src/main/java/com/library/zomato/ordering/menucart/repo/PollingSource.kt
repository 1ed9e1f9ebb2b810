package com.library.zomato.ordering.menucart.repo

/** What started polling an order's status: V2_SUCCESS is a finished payment of the retry flow. */
enum class PollingSource {
    V2_SUCCESS,
}
