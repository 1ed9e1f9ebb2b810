package com.library.zomato.ordering.menucart.rv.data

/** The cart category [title] changed: an item was added to it ([isAdded]) or removed; it now holds [count] items. */
class DynamicCartCategoryData(val title: String, val isAdded: Boolean, val count: Int)
