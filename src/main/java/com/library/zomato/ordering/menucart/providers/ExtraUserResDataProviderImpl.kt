/*
 * Maps one ExtraUserResData onto calculate-cart request params, each field under its own key.
 */
package com.library.zomato.ordering.menucart.providers

import com.library.zomato.ordering.menucart.datafetcher.CartDataProvider

/** Hands the user and restaurant details of [data] to the calculate-cart request. */
class ExtraUserResDataProviderImpl(val data: ExtraUserResData) : CartDataProvider.ExtraUserResDataProvider {
    /**
     * All seven keys are always present; a null field stays in the map as a null value.
     */
    override fun getRequestParams(): Map<String, String?> = mapOf(
        "phone" to data.phone,
        "res_id" to data.resId,
        "address_id" to data.addressId,
        "vendor_id" to data.vendorId,
        "vendor_auth_key" to data.vendorAuthKey,
        "extra_user_info" to data.extraUserInfo,
        "user_name" to data.userName,
    )
}
