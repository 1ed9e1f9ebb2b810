package com.library.zomato.ordering.data

import java.io.Serializable

/** The section under the order items. */
open class OrderItemBottomSectionData : Serializable
