package com.library.zomato.ordering.order

import com.library.zomato.ordering.data.OrderItem

object OrderItemUtils {
    /** A new list of copies of [list]'s items, so changes to either side stay apart; null gives an empty list. */
    @JvmStatic
    fun copyList(list: List<OrderItem?>?): ArrayList<OrderItem> {
        val copy = ArrayList<OrderItem>()
        list?.forEach { item -> item?.let { copy.add(it.copy()) } }
        return copy
    }
}
