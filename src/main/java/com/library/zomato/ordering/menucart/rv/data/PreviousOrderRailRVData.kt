package com.library.zomato.ordering.menucart.rv.data

/** The rail of previous orders; [maxLimit] caps how many show (0: all). */
class PreviousOrderRailRVData(var items: List<Any>? = null, var maxLimit: Int = 0)
