package com.library.zomato.ordering.menucart.repo

import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.ZMenuInfo
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.models.MenuCartInitModel
import com.library.zomato.ordering.menucart.models.OrderType
import com.library.zomato.ordering.menucart.rv.data.MenuItemFavPayload

/** The shared menu and cart state of one menu and cart screen, made from its init model. */
class MenuCartSharedModelImpl(override val initModel: MenuCartInitModel) : MenuCartRepo {
    override val resId: Int get() = initModel.resId

    override val isPickupFlow: Boolean get() = initModel.orderType == OrderType.PICKUP

    override var isGoldApplied: Boolean = false

    override var specialInstruction: String? = null

    override val selectedItems = HashMap<String, ArrayList<OrderItem>>()

    override var menuInfo: ZMenuInfo? = null

    override val currency: String? get() = menuInfo?.currency ?: initModel.currency

    override var autoAddFreebiePopupShown: Boolean = false

    override var restoredAppCachedData: String? = null

    /** The menu's items by id. */
    val menuItemMap = HashMap<String, ZMenuItem>()

    val errorToastLD = MutableLiveData<String>()

    /** An item's favourite state after a mark or unmark call. */
    val favPayloadLD = MutableLiveData<MenuItemFavPayload>()

    /** An item id, and whether it is now bookmarked. */
    val bookmarkStateLD = MutableLiveData<Pair<String, Boolean>>()
}
