package com.library.zomato.ordering.menucart.models

import com.zomato.ui.lib.organisms.snippets.promo.cards.data.Voucher
import java.io.Serializable

/**
 * What the cart hands the promo page (argument "init_model"): the restaurant, the vouchers it can
 * offer, and the code already applied, if any.
 */
class PromoActivityIntentModel(
    val resId: Int = 0,
    val vouchers: ArrayList<Voucher>? = null,
    val appliedVoucherCode: String? = null,
) : Serializable
