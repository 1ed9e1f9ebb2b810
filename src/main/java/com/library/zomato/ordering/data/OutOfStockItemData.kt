package com.library.zomato.ordering.data

import java.io.Serializable

/** The cart's out-of-stock section; [OosItem] is one item of it, as similar-item requests send it. */
class OutOfStockItemData : Serializable {
    class OosItem : Serializable
}
