/*
 * Holds one private Order that cart code changes section by section: dishes, gold membership,
 * priority delivery, on-time-or-free, tip, donations, subtotal2 and action bill items. syncWith
 * pulls bill sections from another Order and leaves the locally edited sections alone.
 * getCleanedUpOrder then builds a new Order from this state. It splits each dish into typed
 * entries by its discount and runs most bill sections through MenuCartHelper.cleanupList. The
 * utility field is built on the same Order instance, so every change made here is visible through
 * it.
 */
package com.library.zomato.ordering.menucart.datafetcher

import com.library.zomato.ordering.data.BaseOfferData
import com.library.zomato.ordering.data.BxgyOffer
import com.library.zomato.ordering.data.FreebieOffer
import com.library.zomato.ordering.data.Order
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.menucart.gold.data.GoldPlanResult
import com.library.zomato.ordering.menucart.helpers.MenuCartHelper
import com.library.zomato.ordering.order.OrderItemUtils
import com.zomato.commons.helpers.CollectionUtils
import com.zomato.commons.helpers.ListUtils
import com.zomato.ui.lib.data.action.AddRemoveBillItem
import com.zomato.ui.lib.data.action.AddRemoveDonationData

class LocalOrderMaintainer {
    /**
     * Never reassigned, so utility always refers to the live order rather than a snapshot.
     */
    private val order = Order()
    val utility = LocalOrderUtility(order)

    /**
     * Copies the bill sections of [updatedOrder] into the local order.
     */
    fun syncWith(updatedOrder: Order) {
        // Most sections go through OrderItemUtils.copyList, but paymentPageItems, popUpItems,
        // dropdownData, the two popup item lists and alternate_total are assigned as they are.
        // dishes, tip, gold_membership, priority_delivery and on_time_or_free are not touched
        // here, so local edits to them survive a sync.
        order.subtotal2 = OrderItemUtils.copyList(updatedOrder.subtotal2)
        order.salt_discounts = OrderItemUtils.copyList(updatedOrder.salt_discounts)
        order.voucher_discounts = OrderItemUtils.copyList(updatedOrder.voucher_discounts)
        order.pro_discount = OrderItemUtils.copyList(updatedOrder.pro_discount)
        order.taxes = OrderItemUtils.copyList(updatedOrder.taxes)
        order.charges = OrderItemUtils.copyList(updatedOrder.charges)
        order.total = OrderItemUtils.copyList(updatedOrder.total)
        order.taxesAndCharges = OrderItemUtils.copyList(updatedOrder.taxesAndCharges)

        order.restaurantTotal = OrderItemUtils.copyList(updatedOrder.restaurantTotal)
        order.misc = OrderItemUtils.copyList(updatedOrder.misc)
        order.paymentPageItems = updatedOrder.paymentPageItems
        order.popUpItems = updatedOrder.popUpItems
        order.dropdownData = updatedOrder.dropdownData
        order.subtotal_summary = OrderItemUtils.copyList(updatedOrder.subtotal_summary)
        order.subtotalSummaryPopupItems = updatedOrder.subtotalSummaryPopupItems
        order.cancellationPopUpItems = updatedOrder.cancellationPopUpItems
        order.loyalty_burn = OrderItemUtils.copyList(updatedOrder.loyalty_burn)
        order.loyalty_earn = OrderItemUtils.copyList(updatedOrder.loyalty_earn)
        order.cart_info_text = OrderItemUtils.copyList(updatedOrder.cart_info_text)

        order.salt_dish_discount = OrderItemUtils.copyList(updatedOrder.salt_dish_discount)

        order.donations = OrderItemUtils.copyList(updatedOrder.donations)
        order.surge_charge = OrderItemUtils.copyList(updatedOrder.surge_charge)
        order.referral_discount = OrderItemUtils.copyList(updatedOrder.referral_discount)
        order.alternate_total = updatedOrder.alternate_total

        // Action bill items are cleared rather than copied, so entries added through
        // addRemoveActionBillItem last only until the next sync.
        order.actionBillItems.clear()
        order.replacedOrderTotal = OrderItemUtils.copyList(updatedOrder.replacedOrderTotal)
    }

    /**
     * Builds a cleaned copy of the order: drops zero quantity dishes and splits
     * discounted quantities of a dish into separately typed entries.
     * @return a cleaned copy of the order
     */
    fun getCleanedUpOrder(isGoldSubscribed: Boolean): Order {
        val cleanedOrder = Order()
        // A null or empty dish list skips the split, and cleanedOrder.dishes keeps the default
        // from Order().
        if (order.dishes != null && order.dishes.size > 0) {
            val dishes = order.dishes
            val newDishes = ArrayList<OrderItem>()
            for (item in dishes) {
                if (item.quantity > 0) {
                    // The checks run in order (gold, free_dish, BxgyOffer, FreebieOffer), and
                    // continue makes each dish take only the first case that matches. Example:
                    // quantity 3 with quantityCalculatedFreeAfterGold 1 gives a "dish" entry of 2
                    // and a "gold_dish" entry of 1.
                    if (isGoldSubscribed && item.isGoldApplicable) {
                        // A paid "dish" entry is added only when some units are left after the
                        // free ones. The free-typed entry is always added, and a zero-quantity
                        // result is removed below.
                        if (item.quantity > item.quantityCalculatedFreeAfterGold) {
                            MenuCartHelper.addItemWithType(newDishes, item, "dish", item.quantity - item.quantityCalculatedFreeAfterGold)
                        }
                        MenuCartHelper.addItemWithType(newDishes, item, "gold_dish", item.quantityCalculatedFreeAfterGold)
                        continue
                    }
                    if ("free_dish" == item.itemType) {
                        if (item.quantity > item.quantityCalculatedFree) {
                            MenuCartHelper.addItemWithType(newDishes, item, "dish", item.quantity - item.quantityCalculatedFree)
                        }
                        MenuCartHelper.addItemWithType(newDishes, item, "free_dish", item.quantityCalculatedFree)
                        continue
                    }
                    if (item.offerData is BxgyOffer) {
                        val offerData: BaseOfferData? = item.offerData
                        val offer = offerData as? BxgyOffer
                        if (offer == null) {
                            MenuCartHelper.addItemWithType(newDishes, item, "dish", item.quantity)
                            continue
                        }
                        // Example: quantity 4 with itemsFree 2 gives "dish" 2 and "bogo_dish" 2.
                        // With quantity 2 and itemsFree 2, only the "bogo_dish" entry is added.
                        if (item.quantity > offer.itemsFree) {
                            MenuCartHelper.addItemWithType(newDishes, item, "dish", item.quantity - offer.itemsFree)
                        }
                        MenuCartHelper.addItemWithType(newDishes, item, "bogo_dish", offer.itemsFree)
                        continue
                    }
                    if (item.offerData is FreebieOffer) {
                        val offerData: BaseOfferData? = item.offerData
                        val offer = offerData as? FreebieOffer
                        if (offer == null) {
                            MenuCartHelper.addItemWithType(newDishes, item, "dish", item.quantity)
                            continue
                        }
                        // Works the same way as the BxgyOffer case but uses addedFreeItemQuantity.
                        // Example: quantity 5 with 1 free gives "dish" 4 and "freebie_dish" 1.
                        if (item.quantity > offer.addedFreeItemQuantity) {
                            MenuCartHelper.addItemWithType(newDishes, item, "dish", item.quantity - offer.addedFreeItemQuantity)
                        }
                        MenuCartHelper.addItemWithType(newDishes, item, "freebie_dish", offer.addedFreeItemQuantity)
                        continue
                    }
                    // A dish with no discount case is kept as the same object, not rebuilt through
                    // addItemWithType.
                    newDishes.add(item)
                }
            }
            if (newDishes.size > 0) {
                // Split entries may end up with a zero quantity
                val iterator = newDishes.iterator()
                while (iterator.hasNext()) {
                    if (iterator.next().quantity == 0) {
                        iterator.remove()
                    }
                }
                cleanedOrder.dishes = newDishes
                // Highest total_cost comes first.
                cleanedOrder.dishes.sortByDescending { it.total_cost }
            }
        }
        // Most bill sections go through cleanupList. charges, gold_membership, misc, loyalty_earn,
        // loyalty_burn, donations, subtotal_summary and dropdownData are passed on unchanged.
        cleanedOrder.taxes = MenuCartHelper.cleanupList(order.taxes)
        cleanedOrder.loyalty_discounts = MenuCartHelper.cleanupList(order.loyalty_discounts)
        cleanedOrder.pro_discount = MenuCartHelper.cleanupList(order.pro_discount)
        cleanedOrder.salt_discounts = MenuCartHelper.cleanupList(order.salt_discounts)
        cleanedOrder.voucher_discounts = MenuCartHelper.cleanupList(order.voucher_discounts)
        cleanedOrder.charges = order.charges
        cleanedOrder.subtotal2 = MenuCartHelper.cleanupList(order.subtotal2)
        cleanedOrder.total = MenuCartHelper.cleanupList(order.total)
        cleanedOrder.tip = MenuCartHelper.cleanupList(order.tip)
        cleanedOrder.gold_membership = order.gold_membership
        cleanedOrder.misc = order.misc
        cleanedOrder.loyalty_earn = order.loyalty_earn
        cleanedOrder.loyalty_burn = order.loyalty_burn
        cleanedOrder.cart_info_text = MenuCartHelper.cleanupList(order.cart_info_text)
        cleanedOrder.salt_dish_discount = MenuCartHelper.cleanupList(order.salt_dish_discount)
        cleanedOrder.donations = order.donations
        cleanedOrder.surge_charge = MenuCartHelper.cleanupList(order.surge_charge)
        cleanedOrder.on_time_or_free = MenuCartHelper.cleanupList(order.on_time_or_free)
        cleanedOrder.priority_delivery = MenuCartHelper.cleanupList(order.priority_delivery)
        cleanedOrder.subtotal_summary = order.subtotal_summary
        cleanedOrder.popUpItems = MenuCartHelper.cleanupList(order.popUpItems)
        cleanedOrder.dropdownData = order.dropdownData
        cleanedOrder.taxesAndCharges = MenuCartHelper.cleanupList(order.taxesAndCharges)
        cleanedOrder.referral_discount = MenuCartHelper.cleanupList(order.referral_discount)
        cleanedOrder.actionBillItems = MenuCartHelper.cleanupList(order.actionBillItems)
        cleanedOrder.replacedOrderTotal = MenuCartHelper.cleanupList(order.replacedOrderTotal)
        return cleanedOrder
    }

    /**
     * Updates the order Subtotal2
     */
    fun updateSubTotal2(d: Double) {
        // Only the first subtotal2 entry is changed, and it gets d as both unit and total cost. A
        // null list, an empty list or a null first entry makes this a silent no-op.
        if (order.subtotal2 == null) return
        if (order.subtotal2.size <= 0 || order.subtotal2[0] == null) return
        order.subtotal2[0].total_cost = d
        order.subtotal2[0].unit_cost = d
    }

    /**
     * Updates the Donations section
     * @return a boolean: tells if the section is available or not
     */
    fun updateDonationItem(addRemoveDonationData: AddRemoveDonationData): Boolean {
        // The result reports only whether donations is non-empty. It is true even when the first
        // entry's type is not "donations" and nothing was changed.
        val available = !ListUtils.isEmpty(order.donations)
        if (available && CollectionUtils.getItemAt(0, order.donations)?.type == "donations") {
            // Quantity and total cost are applied independently, so a null field leaves that value
            // as it was.
            addRemoveDonationData.quantity?.let { quantity ->
                CollectionUtils.getItemAt(0, order.donations)?.quantity = quantity.toInt()
            }
            addRemoveDonationData.totalCost?.let { totalCost ->
                CollectionUtils.getItemAt(0, order.donations)?.total_cost = totalCost.toDouble()
            }
        }
        return available
    }

    /**
     * Updates the Donations dish section
     * @return a boolean: tells if the section is available or not
     */
    fun updateDonationItem(checked: Boolean): Boolean {
        val available = !ListUtils.isEmpty(order.donations)
        if (available && CollectionUtils.getItemAt(0, order.donations)?.type == "donations") {
            // Checked sets quantity 0 and unchecked sets 1.
            CollectionUtils.getItemAt(0, order.donations)?.quantity = if (checked) 0 else 1
        }
        return available
    }

    /**
     * Updates the Gold Membership Entry
     */
    fun updateGoldMemberShip(plan: GoldPlanResult?) {
        // Clearing first keeps at most one membership entry, and a null plan removes it entirely.
        order.gold_membership.clear()
        if (plan != null) {
            order.gold_membership.add(
                OrderItem().apply {
                    quantity = 1
                    item_id = plan.planId.toString()
                    unit_cost = plan.cost
                    type = "gold_membership"
                    // quantity is 1, so total_cost equals plan.cost.
                    total_cost = quantity * unit_cost
                }
            )
        }
    }

    /**
     * Updates the entire dish list
     */
    fun updateDishes(selectedItems: ArrayList<OrderItem>) {
        // Stores the caller's list reference itself, so later changes to selectedItems show up in
        // the order.
        order.dishes = selectedItems
    }

    fun updateDishes(selectedItems: HashMap<String, ArrayList<OrderItem>>) {
        // MenuCartHelper merges the per-key lists into the single dish list.
        order.dishes = MenuCartHelper.flattenSelectedItems(selectedItems)
    }

    fun addPriorityDelivery(cost: Double, itemName: String, checked: Boolean) {
        // The section always ends up with exactly one entry. Unchecked keeps the entry with
        // quantity 0 and its cost still set, rather than removing it.
        order.priority_delivery.clear()
        order.priority_delivery.add(
            OrderItem().apply {
                quantity = if (checked) 1 else 0
                total_cost = cost
                unit_cost = cost
                type = "priority_delivery"
                item_name = itemName
            }
        )
    }

    fun clearPriorityDeliveryData() {
        order.priority_delivery?.clear()
    }

    fun addOTOF(cost: Double, itemName: String, checked: Boolean) {
        // Follows the same one-entry rule as priority delivery: unchecked leaves quantity 0 with
        // the cost kept.
        order.on_time_or_free.clear()
        order.on_time_or_free.add(
            OrderItem().apply {
                quantity = if (checked) 1 else 0
                total_cost = cost
                unit_cost = cost
                type = "on_time_or_free"
                item_name = itemName
            }
        )
    }

    fun clearOTOFData() {
        order.on_time_or_free?.clear()
    }

    fun addTip(tipCost: Double) {
        // Replaces any earlier tip, so at most one tip entry exists.
        order.tip.clear()
        order.tip.add(
            OrderItem().apply {
                // The tip entry carries quantity 0, and the amount is held only in unit_cost and
                // total_cost.
                quantity = 0
                total_cost = tipCost
                unit_cost = tipCost
                type = "tip"
                item_name = "Order Tip"
            }
        )
    }

    fun clearTipData() {
        order.tip?.clear()
    }

    fun addRemoveActionBillItem(actionBillItemData: AddRemoveBillItem) {
        // Appends without checking for duplicates, so repeated calls add repeated entries until
        // syncWith clears the list.
        order.actionBillItems.add(actionBillItemData)
    }
}
