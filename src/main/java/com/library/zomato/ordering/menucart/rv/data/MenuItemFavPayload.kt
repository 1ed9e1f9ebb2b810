package com.library.zomato.ordering.menucart.rv.data

/**
 * The favourite state of the item with id [itemId] after a mark or unmark call; [isError] says the
 * call failed and the state was put back.
 */
class MenuItemFavPayload(val state: ToggleState, val itemId: String, val isError: Boolean)
