package com.library.zomato.ordering.menucart.repo

import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.ZMenuInfo
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.models.CuratorModel

/** The menu's data as the menu screens read it. */
interface MenuDataProvider {
    val resId: Int

    /** The cart's lines by item id. */
    val selectedItems: HashMap<String, ArrayList<OrderItem>>

    /** The menu's items by id. */
    val menuMap: HashMap<String, ZMenuItem>

    var menuInfo: ZMenuInfo?

    val curatorModel: CuratorModel?

    var isGoldApplied: Boolean
}

/** The menu's curator model. */
fun MenuDataProvider.getCuratorModel(): CuratorModel? = curatorModel
