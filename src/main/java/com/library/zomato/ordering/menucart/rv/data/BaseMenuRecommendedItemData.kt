package com.library.zomato.ordering.menucart.rv.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * A recommended item row under an added menu item (the rail's pivot, [parentMenuItemData]);
 * [isCategoryRail] says the rail stands for a whole category.
 */
open class BaseMenuRecommendedItemData(
    val id: String,
    val price: Double,
    val name: String?,
    val menuName: String?,
    val rating: Double?,
    val imageUrl: String,
    val parentMenuItemData: ParentItemData?,
    val isCategoryRail: Boolean = false,
) : UniversalRvData, Serializable {

    /** The pivot item: its id, the menu it is listed in and that menu's name. */
    class ParentItemData(val id: String, val menuId: String?, val menuName: String?) : Serializable
}
