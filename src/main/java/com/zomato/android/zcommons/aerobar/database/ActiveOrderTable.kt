package com.zomato.android.zcommons.aerobar.database

/** One row of the active orders table: the order's id and its stored data (null once it is gone). */
class ActiveOrderTable(val orderId: String, val data: String?)
