package com.library.zomato.ordering.menucart.helpers

import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import android.os.SystemClock
import android.view.View
import com.google.gson.Gson
import com.library.zomato.ordering.data.Order
import com.library.zomato.ordering.data.OrderItem

/**
 * Helpers of the menu and cart: the order lists that go into the calculate-cart request, and
 * click wiring of the menu's views.
 */
object MenuCartHelper {

    /** Whether the row is a separator line (a padding row is not). */
    fun isSeparatorData(data: UniversalRvData?): Boolean =
        data is com.zomato.ui.lib.organisms.separator.separatoritem.SeparatorItemData && data !is MenuCartUIHelper.LayoutPaddingData

    /** Whether a smooth scroll to this row leaves the sticky header's offset above it (expandable headers). */
    @JvmStatic
    fun doAddOffsetOnSmoothScroll(data: UniversalRvData?): Boolean =
        data is com.library.zomato.ordering.menucart.rv.data.BaseExpandableHeaderData

    /** Whether a menu row is an item row. */
    @JvmStatic
    fun isMenuItem(data: UniversalRvData?): Boolean = data is MenuItemData

    /** The item of a menu row, or null for other rows. */
    @JvmStatic
    fun getMenuItemData(data: UniversalRvData?): MenuItemData? = data as? MenuItemData

    /** Whether a row is a menu item. */
    @JvmField
    val isMenuItemData: (UniversalRvData?) -> Boolean = { it is MenuItemData }

    private const val SAFE_CLICK_INTERVAL_MS = 500L

    private val gson = Gson()

    /**
     * Adds to [list] a copy of [item] typed [type] with [quantity] units, priced at its unit cost.
     * A zero quantity is added too; callers drop such entries afterwards.
     */
    @JvmStatic
    fun addItemWithType(list: ArrayList<OrderItem>, item: OrderItem, type: String, quantity: Int) {
        list.add(
            item.copy().apply {
                this.type = type
                this.quantity = quantity
                total_cost = unit_cost * quantity
            }
        )
    }

    /** A new list of the non-null entries of [list]; a null list gives an empty one. */
    @JvmStatic
    fun <T> cleanupList(list: List<T?>?): ArrayList<T> {
        val cleaned = ArrayList<T>()
        list?.forEach { item -> item?.let { cleaned.add(it) } }
        return cleaned
    }

    /** All items of the selection, one list after another, as one list of dishes. */
    @JvmStatic
    fun flattenSelectedItems(selectedItems: Map<*, List<OrderItem>?>?): ArrayList<OrderItem> {
        val items = ArrayList<OrderItem>()
        selectedItems?.values?.forEach { list -> list?.let { items.addAll(it) } }
        return items
    }

    /** All items of a saved cart, keyed by item id. */
    @JvmStatic
    fun getAllCartItems(cartItems: Map<*, List<OrderItem>?>?): ArrayList<OrderItem> = flattenSelectedItems(cartItems)

    /** All order items of the menu's selection. */
    @JvmStatic
    fun getAllOrderItems(selectedItems: Map<String, List<OrderItem>?>?): ArrayList<OrderItem> = flattenSelectedItems(selectedItems)

    /** The same dish with the same choices. */
    @JvmStatic
    fun isSameOrderItem(first: OrderItem?, second: OrderItem?): Boolean {
        if (first == null || second == null) return false
        return first.item_id == second.item_id && first.choice_text == second.choice_text
    }

    /** The order as the json the calculate-cart request carries. */
    @JvmStatic
    fun getOrderJson(order: Order): String = gson.toJson(order)

    /** Runs [onClick] on a click, ignoring clicks that follow the last one within half a second. */
    @JvmStatic
    fun setSafeClickListener(view: View?, onClick: (View) -> Unit) {
        var lastClick = 0L
        view?.setOnClickListener {
            val now = SystemClock.elapsedRealtime()
            if (now - lastClick >= SAFE_CLICK_INTERVAL_MS) {
                lastClick = now
                onClick(it)
            }
        }
    }

    /** Sets [listener] on [view] through the same repeated-click guard. */
    @JvmStatic
    fun setupOnClickActionV2(view: View?, listener: View.OnClickListener?) {
        if (listener == null) {
            view?.setOnClickListener(null)
            return
        }
        setSafeClickListener(view) { listener.onClick(it) }
    }
}
