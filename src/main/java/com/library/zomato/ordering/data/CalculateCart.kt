package com.library.zomato.ordering.data

import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.menucart.rv.data.cart.CartNonAvailableDialogData
import java.io.Serializable

/**
 * The server's answer to a calculate-cart request: the order priced, each bill section filled;
 * the local order syncs its bill sections with it.
 */
class CalculateCart(
    @SerializedName("order")
    val order: Order? = null,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("message")
    val message: String? = null,
    /** Set when items of the cart are no longer available. */
    @SerializedName("non_available_dialog")
    val nonAvailableDialog: CartNonAvailableDialogData? = null,
    /** Where the dishes' cooking instructions are sent. */
    @SerializedName("special_instructions")
    val specialInstructions: SpecialInstructions? = null,
    /** The cart's page header: the restaurant and what the cart holds. */
    @SerializedName("page_header")
    val pageHeader: com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType7? = null,
    /** Where the cart delivers, shown in its location footer. */
    @SerializedName("cart_location")
    val cartLocation: com.zomato.android.zcommons.location.CartLocationData? = null,
) : Serializable
