package com.library.zomato.ordering.menucart.linkeddish

import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The menu's linked dishes: dishes shown under another dish they go with. */
object LinkedDishHelper {
    object LinkedDishChecker {
        /** Whether the row is a dish shown linked under another dish. */
        fun isLinkedDishItem(data: UniversalRvData?): Boolean = (data as? MenuItemData)?.isLinkedDish == true
    }
}
