package com.library.zomato.ordering.menucart.models

import com.library.zomato.ordering.data.Order
import com.library.zomato.ordering.action.OpenCartActionData
import java.io.Serializable

/**
 * How the menu and cart screen was opened: the restaurant, order type and currency, the deep
 * link's params, and the cart's config mode ("full_page" unless preferences say otherwise).
 */
class MenuCartInitModel(
    val resId: Int,
    val orderType: OrderType,
    val isPreAddress: Boolean,
    val vendorId: Int,
    val eventId: Int,
    val interactionSource: String,
    val isBottomSheetMode: Boolean,
    val restaurantContext: Boolean,
    val hasNoAvailableOrder: Boolean,
    val isPickup: Boolean,
    val hasPickupKey: Boolean,
    val availableOrder: Order?,
    val sourceData: String?,
    val postbackParams: String?,
    val goToCart: Boolean,
    val currency: String?,
    val currencyCode: String?,
    val currencySuffix: Boolean,
    val deliveryFlowType: DeliveryFlowType,
    val countryId: Int,
    var highlightItemId: String?,
    val queryParams: HashMap<String, String>?,
    val queryParamsMap: Map<*, *>?,
    val deeplinkParams: String? = null,
    val orderId: String? = null,
    @get:JvmName("cartConfigModeValue")
    val cartConfigMode: String = "full_page",
    val postBodyParams: String? = null,
    val sourceSnippetId: String? = null,
    val openCartActionData: OpenCartActionData? = null,
) : Serializable, android.os.Parcelable {
    /** Whether the screen shows the Zomato Pay cart instead of the delivery cart. */
    var isZPayCart: Boolean = false

    /** Tracking params sent with cart requests. */
    var trackingMap: HashMap<String, String>? = null

    fun getCartConfigMode(): String = cartConfigMode

    /** The restaurant page's layout version ("v2", "v3", "v4"); null for the plain menu. */
    var version: String? = null

    /** The kind of list the page shows ("packages", "grocery"); null for a restaurant menu. */
    var listType: String? = null

    /** The page's query parameters (its "source" among them). */
    val params: HashMap<String, String>? get() = queryParams

    fun isGrocery(): Boolean = listType == "grocery"

    /** Parcelled as its serialized form, so it can travel in a bundle as either. */
    override fun writeToParcel(dest: android.os.Parcel, flags: Int) = dest.writeSerializable(this)

    override fun describeContents(): Int = 0

    companion object CREATOR : android.os.Parcelable.Creator<MenuCartInitModel> {
        override fun createFromParcel(source: android.os.Parcel): MenuCartInitModel = source.readSerializable() as MenuCartInitModel

        override fun newArray(size: Int): Array<MenuCartInitModel?> = arrayOfNulls(size)
    }
}
