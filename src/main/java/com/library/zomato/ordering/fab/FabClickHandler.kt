package com.library.zomato.ordering.fab

/**
 * A tap on one row of the menu fab's list (the shared click listener, id 27): the row's
 * [itemData] goes to [interactor] with [sourceType], the count the listener takes as itemsCount.
 * Nothing happens for a row without data.
 */
class FabClickHandler(
    val itemData: MenuFab.FabListData?,
    val interactor: MenuFab.FabInteractionListener?,
    val sourceType: Int,
)
