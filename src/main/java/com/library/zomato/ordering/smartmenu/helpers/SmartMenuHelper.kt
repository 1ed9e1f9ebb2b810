package com.library.zomato.ordering.smartmenu.helpers

import com.library.zomato.jumbo2.tables.MenuARMetrics

/** The smart menu page's handling of its items. */
object SmartMenuHelper {

    /** A smart menu item opened for customisation: tracked as an item tap with its menu and category. */
    fun handleCustomisationItem(resId: Int?, itemId: String?, menuName: String?, categoryName: String?) {
        MenuARAnalytics.trackEvent(name = MenuARMetrics.EventName.EVENT_ITEM_TAP, resId = resId, itemID = itemId,
                categoryName = menuName, subCategoryName = categoryName)
    }
}
