package com.library.zomato.ordering.menucart.rv.data

/** A menu item's new quantity, handed to the rows that show the item with id [id]. */
class MenuItemPayload(val id: String?, val qty: Int)
