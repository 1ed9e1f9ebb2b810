/*
 * Carries one analytics row of the AR menu screen. Callers pass the event name plus whichever
 * details apply, leaving the rest null. addToDb hands the whole object to
 * JumboHelper.menuArMetricsToJson and sends the JSON it returns to Jumbo.track for the table named
 * by TABLE. The nested enums fix the values allowed in the source, click type, model source and
 * camera permission columns.
 */
package com.library.zomato.jumbo2.tables

import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.JumboHelper

/** One row of the AR menu's analytics: an event of the AR menu screen and its details. */
class MenuARMetrics(
    val eventName: EventName,
    val resId: Int? = null,
    val subType: String? = null,
    val tagLabel: String? = null,
    val description: String? = null,
    val loadTime: Int? = null,
    val isVeg: Int? = null,
    val quantity: Int? = null,
    val isNonVeg: Int? = null,
    val source: Source? = null,
    val clickType: TapType? = null,
    val isEgg: Int? = null,
    val positionInList: Int? = null,
    val modelSource: ARModelSource? = null,
    val cameraPermissionType: PopupActionType? = null,
    val hasFailed: String? = null,
    val reason: String? = null,
    val customerPlacedItemsCount: Int? = null,
    val subcategory: String? = null,
) {
    /**
     * The only required constructor argument, so every row names one of these.
     */
    enum class EventName {
        EVENT_AR_BACK_BUTTON_PRESS, EVENT_AR_MENU_IMPRESSION, EVENT_AR_MENU_TAP, EVENT_AR_SCREEN_ENTERED,
        EVENT_AR_SCREEN_EXIT, EVENT_CAMERA_ACCESS_TAP, EVENT_CATEGORY_EXPAND_TAP, EVENT_CATEGORY_TAP,
        EVENT_DEEPLINK_OPEN, EVENT_ITEM_PLACED_SUCCESS, EVENT_ITEM_TAP, EVENT_LOADING_IMPRESSION,
        EVENT_LOADING_TIME, EVENT_MENU_MOVE_TO_3D_BUTTON_PRESS, EVENT_MENU_MOVE_TO_AR_BUTTON_PRESS,
        EVENT_SCREENSHOT, EVENT_SHARE, EVENT_WINDOW_ERROR_IMPRESSION, EVENT_WINDOW_ERROR_TAP,
        EVENT_WINDOW_ITEM_IMPRESSION, EVENT_WINDOW_ITEM_PRESENT
    }

    enum class Source { SOURCE_CART, SOURCE_FAB, SOURCE_ITEM }

    enum class TapType { TAP_TYPE_CATEGORY, TAP_TYPE_SUBCATEGORY, TAP_TYPE_UNSPECIFIED }

    /**
     * Tells whether the shown 3D model was loaded through the API or from cache.
     */
    enum class ARModelSource { AR_MODEL_SOURCE_API, AR_MODEL_SOURCE_CACHE }

    enum class PopupActionType

    /** Sends the row to Jumbo's AR menu table. */
    fun addToDb() = Jumbo.track(TABLE, null, JumboHelper.menuArMetricsToJson(this))

    companion object {
        const val TABLE = "ar_menu"
    }
}
