package com.library.zomato.ordering.menucart.viewmodels

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StrikethroughSpan
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.JumboCartEvents
import com.library.zomato.ordering.data.OpenAddOnRecommendationModel
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.utils.ZUtil
import com.library.zomato.ordering.menucart.repo.MenuCartRepo
import kotlin.math.roundToInt

/**
 * The add-ons chosen on an add-on recommendation sheet for the item [parentItemId]: their lines,
 * count and price, and the sheet's tracking. [fromCart] says the sheet was opened from the cart.
 */
class AddOnHelper(val repo: MenuCartRepo, val fromCart: Boolean, val parentItemId: String?) {

    /** The chosen add-ons, by item id. */
    val items = HashMap<String, ArrayList<OrderItem>>()

    /** Item tracking names the parent item once the sheet knows it. */
    val isEnabled: Boolean get() = !parentItemId.isNullOrEmpty()

    /** How many units of add-ons are chosen. */
    val itemCount: Int get() = selectedCount()

    /** How many more units the cart takes. */
    val remainingQuantity: Int
        get() = (com.library.zomato.ordering.menucart.repo.MenuCustomisationRepository.MAX_CART_QUANTITY -
            repo.getCartItemCount(repo.selectedItems) - selectedCount()).coerceAtLeast(0)

    fun selectedCount(): Int = repo.getCartItemCount(items)

    /** Checkout from the sheet is tracked only once something is chosen. */
    fun isEligible(): Boolean = selectedCount() > 0

    fun getQuantityFor(data: OpenAddOnRecommendationModel, itemId: String): Int =
        items[itemId]?.sumOf { it.quantity } ?: 0

    fun reset() {
        items.clear()
    }

    /**
     * The chosen add-ons' price plus [extraCost] less [extraDiscount]; whole units with
     * [removeDecimals]. With [forceZomatoSave] the price before offers is shown struck through
     * before it when offers take something off.
     */
    fun getPriceText(extraCost: Double, extraDiscount: Double, removeDecimals: Boolean, forceZomatoSave: Boolean): CharSequence {
        val discounted = repo.getDiscountedSubtotal(items) + extraCost - extraDiscount
        val local = repo.getLocalSubtotal(items) + extraCost
        fun format(amount: Double) = ZUtil.formatPrice(repo.currency, if (removeDecimals) amount.roundToInt().toDouble() else amount, false)
        val builder = SpannableStringBuilder()
        if (forceZomatoSave && local > discounted) {
            builder.append(format(local), StrikethroughSpan(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE).append(" ")
        }
        return builder.append(format(discounted))
    }

    fun trackEvent(eventName: String, itemId: String, parentItemId: String, price: String, position: String, quantity: Int, hasPhoto: Int) {
        Jumbo.track(JumboCartEvents.EventBuilder().apply {
            this.eventName = "O2MenuInterstitial_$eventName"
            resId = repo.resId.toString()
            itemID = itemId
            parentId = parentItemId
            value1 = price
            this.position = position
            count = quantity.toString()
            value2 = hasPhoto.toString()
        }.build())
    }

    fun trackItemClick(isAdded: Boolean, itemId: String, menuName: String, position: String, remainingQuantity: Int) {
        Jumbo.track(JumboCartEvents.EventBuilder().apply {
            eventName = "O2MenuInterstitialItemTapped"
            resId = repo.resId.toString()
            itemID = itemId
            category = menuName
            this.position = position
            action = if (isAdded) "add" else "view"
            count = remainingQuantity.toString()
        }.build())
    }

    companion object {
        /** The lines as "id:quantity" joined by commas, or null when there are none; [withNames] adds each name. */
        fun itemArrayString(items: Map<String, List<OrderItem>?>, withNames: Boolean): String? =
            items.values.flatMap { it.orEmpty() }.takeIf { it.isNotEmpty() }?.joinToString(",") {
                if (withNames) "${it.item_id}:${it.item_name}:${it.quantity}" else "${it.item_id}:${it.quantity}"
            }
    }
}
