/*
 * The two flows a click action resolves through; handlers default to the crystal one.
 */
package com.zomato.android.zcommons.clickAction

enum class FLOW_TYPE : ClickActionFlow {
    FLOW_TYPE_ACTION_ITEM_RESOLVER,
    FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER
}
