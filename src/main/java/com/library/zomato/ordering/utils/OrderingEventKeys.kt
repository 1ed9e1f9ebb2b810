package com.library.zomato.ordering.utils

/** EventBus types whose payloads carry ordering results. */
object OrderingEventKeys {
    /** Payload: the customisation the user picked for an item. */
    const val customiseItemSelectResult = "customise_item_select_result"
}
