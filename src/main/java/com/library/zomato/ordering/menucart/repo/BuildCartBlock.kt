package com.library.zomato.ordering.menucart.repo

import com.library.zomato.ordering.data.BuildCartResponse
import com.library.zomato.ordering.data.PaymentsData
import com.library.zomato.ordering.menucart.PayLaterHelper
import com.library.zomato.ordering.menucart.utils.MenuDataUtils

suspend fun CartRepoImpl.buildCartBlock(
    shouldBuildMenu: Boolean,
    buildCart: NetworkResource<BuildCartResponse>,
    paymentsData: PaymentsData?,
    payLaterHelper: PayLaterHelper?,
) {
    if (shouldBuildMenu) {
        // When shouldBuildMenu is true, menu info is applied only if data and menuInfo are present.
        buildCart.data?.menuInfo?.let { menuInfo ->
            MenuDataUtils.applyMenuInfo(menuInfo, menuCartStore, null, false, null, null)
            refreshCartItems()
        }
    }
    // The previous build result is cleared before the new result is handled.
    buildCartLiveData.value = null
    // A successful build with cart info is handled as a calculated cart, anything else as an error
    (if (buildCart.status == NetworkResource.Status.SUCCESS && buildCart.data?.cartInfo != null) buildCart else null)?.let {
        // onCartBuilt runs only on the success path and before the cart result is processed.
        onCartBuilt()
        handleCalculateCartResult(NetworkResource.success(it.data!!.cartInfo!!), paymentsData, payLaterHelper)
    } ?: handleCalculateCartResult(NetworkResource.error(buildCart.message), paymentsData, payLaterHelper)
}
