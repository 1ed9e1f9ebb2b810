package com.library.zomato.ordering.menucart.repo

import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.ZMenuInfo
import com.library.zomato.ordering.menucart.models.MenuCartInitModel

/**
 * The menu and cart state that the menu, the cart and the customisation sheet share: the
 * restaurant, what is in the cart (items by item id), and the menu it was picked from.
 */
interface MenuCartRepo {
    val initModel: MenuCartInitModel

    val resId: Int

    val isPickupFlow: Boolean

    var isGoldApplied: Boolean

    var specialInstruction: String?

    val selectedItems: HashMap<String, ArrayList<OrderItem>>

    var menuInfo: ZMenuInfo?

    val currency: String?

    var autoAddFreebiePopupShown: Boolean

    /** The cart the app cached before it was last closed, as json, sent once to be priced again. */
    var restoredAppCachedData: String?
}
