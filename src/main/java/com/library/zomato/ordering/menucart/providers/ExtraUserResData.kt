package com.library.zomato.ordering.menucart.providers

/** The user and restaurant details a calculate-cart request carries. */
data class ExtraUserResData(
    val phone: String?,
    val resId: String,
    val addressId: String,
    val vendorId: String?,
    val vendorAuthKey: String?,
    val extraUserInfo: String?,
    val userName: String?,
)
