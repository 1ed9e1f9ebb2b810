package com.library.zomato.ordering.menucart.rv.data

import com.library.zomato.ordering.data.ZMenuCategory
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** One subcategory ([zMenuCategory]) on the menu's subcategory rail, and whether it is the selected one. */
class MenuSubcategoryRailItemData(val zMenuCategory: ZMenuCategory, var isSelected: Boolean = false) : UniversalRvData {

    /** A partial update of the item: its new selection state. */
    class Payload(val isSelected: Boolean)
}
