package com.library.zomato.ordering.menucart.datafetcher

import com.library.zomato.ordering.data.Order

/** Read access to the order that a LocalOrderMaintainer keeps; it wraps the same instance. */
class LocalOrderUtility(val order: Order)
