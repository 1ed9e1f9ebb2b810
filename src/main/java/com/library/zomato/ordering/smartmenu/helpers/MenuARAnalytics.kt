/*
 * Records smart menu and AR analytics events as MenuARMetrics rows. Each named tracker sets a few
 * fields and calls trackEvent. trackEvent maps the page's own argument names onto the row's fixed
 * fields and writes the row from a coroutine on the shared dispatcher scope. Callers therefore
 * return before the write happens, and exceptions from the write do not reach them.
 */
package com.library.zomato.ordering.smartmenu.helpers

import com.library.zomato.jumbo2.tables.MenuARMetrics
import com.zomato.commons.concurrency.ConcurrencyDispatchers
import kotlinx.coroutines.launch

object MenuARAnalytics {

    /**
     * All arguments are optional. When a field has several sources, the first non-null one wins,
     * in the order written in the constructor call. For example, tagLabel="Pizza" with
     * categoryName="Mains" stores "Pizza". Only categoryName="Mains" stores "Mains". With both
     * null, title is used, then PlaceAgainType.
     */
    fun trackEvent(name: MenuARMetrics.EventName, resId: Int? = null, subType: String? = null,
                   tagLabel: String? = null, description: String? = null, loadTime: Int? = null,
                   isVeg: Int? = null, quantity: Int? = null, isNonVeg: Int? = null,
                   source: MenuARMetrics.Source? = null, clickType: MenuARMetrics.TapType? = null,
                   isEgg: Int? = null, positionInList: Int? = null,
                   modelSource: MenuARMetrics.ARModelSource? = null,
                   cameraPermissionType: MenuARMetrics.PopupActionType? = null,
                   hasFailed: String? = null, reason: String? = null,
                   customerPlacedItemsCount: Int? = null, subcategory: String? = null,
                   itemID: String? = null, categoryName: String? = null, subCategoryName: String? = null,
                   itemIndex: Int? = null, impressedOn: MenuARMetrics.Source? = null, itemCount: Int? = null,
                   batteryStatus: Int? = null, title: String? = null, prevCount: Int? = null, position: Int? = null,
                   PlaceAgainType: String? = null) {
        // The launch makes this fire-and-forget. Events sent back to back may be written in any
        // order, and nothing waits for addToDb to finish.
        ConcurrencyDispatchers.scope.launch {
            // Arguments are positional and several share the types Int? or String?, so reordering
            // them swaps fields without a compile error. The smart menu page's names fill the
            // same fields: the item as subType, its category (or a FAB row's title) as tagLabel,
            // counts as quantity, the battery percent as description.
            MenuARMetrics(name, resId, subType ?: itemID, tagLabel ?: categoryName ?: title ?: PlaceAgainType,
                    description ?: batteryStatus?.toString(), loadTime, isVeg, quantity ?: itemCount ?: prevCount,
                    isNonVeg, source ?: impressedOn, clickType, isEgg, positionInList ?: itemIndex ?: position, modelSource,
                    cameraPermissionType, hasFailed, reason, customerPlacedItemsCount, subcategory ?: subCategoryName).addToDb()
        }
    }

    /**
     * Logs how long a model took to load and where it came from. subType names the item.
     */
    fun trackLoadingTime(resId: Int?, subType: String?, loadTime: Int?, modelSource: MenuARMetrics.ARModelSource?) {
        trackEvent(name = MenuARMetrics.EventName.EVENT_LOADING_TIME, resId = resId,
                subType = subType, loadTime = loadTime, modelSource = modelSource)
    }

    /** The smart menu page opened, or shown again over the cart: where from, the battery percent and whether AR runs here. */
    fun trackSession(resId: Int?, batteryStatus: Int?, impressedOn: MenuARMetrics.Source?, isArSupported: Boolean?) {
        // Uses the same event name as trackArScreenEntered, so the two differ only by their
        // fields. Battery 47 is stored as the description "47". isArSupported is stored in subType
        // as "true" or "false", or null if unknown.
        trackEvent(name = MenuARMetrics.EventName.EVENT_AR_SCREEN_ENTERED, resId = resId, source = impressedOn,
                batteryStatus = batteryStatus, subType = isArSupported?.toString())
    }

    /**
     * Logs that the loading view for the item in subType was shown.
     */
    fun trackLoadingImpression(resId: Int?, subType: String?) {
        trackEvent(name = MenuARMetrics.EventName.EVENT_LOADING_IMPRESSION, resId = resId, subType = subType)
    }

    /**
     * Logs that an item was successfully placed.
     */
    fun trackItemPlacedSuccess(resId: Int?, subType: String?) {
        trackEvent(name = MenuARMetrics.EventName.EVENT_ITEM_PLACED_SUCCESS, resId = resId, subType = subType)
    }

    /**
     * Logs the user's choice on the camera permission prompt.
     */
    fun trackCameraAccessTap(resId: Int?, cameraPermissionType: MenuARMetrics.PopupActionType?) {
        trackEvent(name = MenuARMetrics.EventName.EVENT_CAMERA_ACCESS_TAP, resId = resId, cameraPermissionType = cameraPermissionType)
    }

    /**
     * Logs that an error window was shown, with the item in subType and the cause in reason.
     */
    fun trackWindowErrorImpression(resId: Int?, subType: String?, reason: String?) {
        trackEvent(name = MenuARMetrics.EventName.EVENT_WINDOW_ERROR_IMPRESSION, resId = resId, subType = subType, reason = reason)
    }

    /**
     * Fills the placed-items count and subcategory, which trackSession leaves null.
     */
    fun trackArScreenEntered(resId: Int?, customerPlacedItemsCount: Int?, source: MenuARMetrics.Source?, subcategory: String?) {
        trackEvent(name = MenuARMetrics.EventName.EVENT_AR_SCREEN_ENTERED, resId = resId, source = source, customerPlacedItemsCount = customerPlacedItemsCount, subcategory = subcategory)
    }

    /**
     * quantity is a String here, so it goes into description. The row's integer quantity field
     * stays null.
     */
    fun trackItemTap(resId: Int?, subType: String?, tagLabel: String?, quantity: String?) {
        trackEvent(name = MenuARMetrics.EventName.EVENT_ITEM_TAP, resId = resId, subType = subType, tagLabel = tagLabel, description = quantity)
    }

    /**
     * quantity and positionInList go straight to their integer fields. clickType records how the
     * category was tapped.
     */
    fun trackCategoryTap(resId: Int?, tagLabel: String?, quantity: Int?, clickType: MenuARMetrics.TapType?, positionInList: Int?) {
        trackEvent(name = MenuARMetrics.EventName.EVENT_CATEGORY_TAP, resId = resId, tagLabel = tagLabel, quantity = quantity, clickType = clickType, positionInList = positionInList)
    }
}
