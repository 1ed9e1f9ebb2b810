package com.library.zomato.ordering.menucart.utils

import com.zomato.commons.helpers.ResourceUtils

/** Picks the "promo" or the "coupon" wording of a text, as the app is set to call its offers. */
object PromoCouponStringUtils {

    /** Whether offers are called coupons; promos by default. */
    @JvmStatic
    var useCouponWording: Boolean = false

    @JvmStatic
    fun pickPromoOrCouponString(promoStringRes: Int, couponStringRes: Int): String =
        ResourceUtils.getString(if (useCouponWording) couponStringRes else promoStringRes)
}
