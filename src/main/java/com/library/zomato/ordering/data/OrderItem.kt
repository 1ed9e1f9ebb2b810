package com.library.zomato.ordering.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One line of an order: a dish in the cart, or a bill entry (tax, tip, charge, total, ...) as the
 * server prices it. [type] names the line's kind in the order json ("dish", "gold_dish", "tip", ...).
 */
class OrderItem : Serializable {
    @SerializedName("item_id")
    var item_id: String? = null

    @SerializedName("item_name")
    var item_name: String? = null

    /** The line's name as it is shown (empty without one). */
    val name: String get() = item_name.orEmpty()

    @SerializedName("quantity")
    var quantity: Int = 0

    @SerializedName("display_cost")
    var display_cost: String? = null

    @SerializedName("unit_cost")
    var unit_cost: Double = 0.0

    @SerializedName("total_cost")
    var total_cost: Double = 0.0

    @SerializedName("type")
    var type: String? = null

    @SerializedName("item_type")
    var itemType: String? = null

    @SerializedName("choice_text")
    var choice_text: String? = null

    @SerializedName("display_discounted_price")
    var displayDiscountedPrice: String? = null

    @SerializedName("always_show_on_checkout")
    var isAlways_show_on_checkout: Boolean = false

    @SerializedName("is_plan_item")
    var isPlanItem: Boolean = false

    @SerializedName("is_treats_free_dish")
    var isTreatsFreeDish: Boolean = false

    @SerializedName("is_gold_applicable")
    var isGoldApplicable: Boolean = false

    @SerializedName("quantity_calculated_free")
    var quantityCalculatedFree: Int = 0

    @SerializedName("quantity_calculated_free_after_gold")
    var quantityCalculatedFreeAfterGold: Int = 0

    @SerializedName("offer_data")
    var offerData: BaseOfferData? = null

    @SerializedName("tag_image_url")
    var itemTagImageUrl: String? = null

    @SerializedName("bottom_text")
    var addedBottomTextText: String? = null

    @SerializedName("bottom_text_color")
    var bottomTextColor: String? = null

    /** The ids of the items this line lets the customer choose with it. */
    @SerializedName("allowed_items_id")
    var allowedItemsId: List<String>? = null

    // Restaurant details attached when an instant-cart item is broadcast.
    var resId: Int = 0
    var resName: String? = null
    var resImage: String? = null
    var currency: String? = null
    var affix: String? = null

    /** A field-by-field copy; the offer is shared. */
    fun copy(): OrderItem {
        val source = this
        return OrderItem().apply {
            item_id = source.item_id
            item_name = source.item_name
            quantity = source.quantity
            display_cost = source.display_cost
            unit_cost = source.unit_cost
            total_cost = source.total_cost
            type = source.type
            itemType = source.itemType
            choice_text = source.choice_text
            displayDiscountedPrice = source.displayDiscountedPrice
            isAlways_show_on_checkout = source.isAlways_show_on_checkout
            isPlanItem = source.isPlanItem
            isTreatsFreeDish = source.isTreatsFreeDish
            isGoldApplicable = source.isGoldApplicable
            quantityCalculatedFree = source.quantityCalculatedFree
            quantityCalculatedFreeAfterGold = source.quantityCalculatedFreeAfterGold
            offerData = source.offerData
            itemTagImageUrl = source.itemTagImageUrl
            addedBottomTextText = source.addedBottomTextText
            bottomTextColor = source.bottomTextColor
            resId = source.resId
            resName = source.resName
            resImage = source.resImage
            currency = source.currency
            affix = source.affix
            allowedItemsId = source.allowedItemsId
        }
    }
}
