package com.zomato.ui.atomiclib.utils.rv.data

import java.io.Serializable

/** A list item that shows [horizontalListItems] in a row of its own; [getListType] names its kind ("MIXED_PILLS", ...). */
open class HorizontalRvData @JvmOverloads constructor(
    items: List<UniversalRvData>? = null,
    private val listType: String? = null,
) : UniversalRvData, ListTypeData, Serializable {

    @get:JvmName("horizontalListItemsValue")
    var horizontalListItems: List<UniversalRvData>? = items

    fun getHorizontalListItems(): List<UniversalRvData>? = horizontalListItems

    /** Where the row scrolls to when bound. */
    var scrollData: RecyclerViewScrollData = RecyclerViewScrollData()

    override fun getListType(): String? = listType
}
