/*
 * Refreshes the cart items and subtotal, builds a calculate-cart request from the cleaned-up order
 * and store state, and passes the fetched result to calculateCartResultBlock. An order with no
 * dishes posts to emptyOrderLiveData and returns before any loading state or request is made.
 * Otherwise the loading state and the request body are published first, then the fetch runs, and
 * its result is handled inside launchInScope.
 */
package com.library.zomato.ordering.menucart.repo

import com.library.zomato.ordering.data.PaymentsData
import com.library.zomato.ordering.menucart.PayLaterHelper
import com.library.zomato.ordering.menucart.base.CalculateCartFetcher
import com.library.zomato.ordering.menucart.datafetcher.CalculateCartRequestBody
import com.library.zomato.ordering.menucart.helpers.MenuCartHelper
import com.library.zomato.ordering.utils.ZUtil
import com.zomato.commons.helpers.ListUtils
import com.zomato.commons.helpers.StringHelper
import com.zomato.commons.network.Resource
import kotlin.Pair
import java.util.HashMap

suspend fun CartRepoImpl.calculateCartBlock(
    showFullLoader: Boolean,
    calculateCartSource: String?,
    cartPageLoadCallType: CartPageLoadCallType,
    paymentsData: PaymentsData?,
    helper: PayLaterHelper?
) {
    // The items are refreshed before the subtotal is computed and stored, and the subtotal is
    // computed before the cleaned-up order is taken.
    refreshCartItems()
    orderManager.updateSubTotal2(
        CartTotals.calculateSubtotal(
            this
        )
    )
    val dummyOrder = orderManager.getCleanedUpOrder(isGoldApplied)
    // An empty dish list ends the call here, so no loader is shown and no request is sent.
    if (ListUtils.isEmpty(dummyOrder.dishes)) {
        emptyOrderLiveData.postValue(null)
        return
    }

    // The pickup flow sends "takeaway" and every other flow sends "delivery".
    val deliveryMode = if (menuCartStore.isPickupFlow) "takeaway" else "delivery"
    val encryptedCartString = MenuCartHelper.getOrderJson(dummyOrder)
    // Cart postback params are used when present and not empty; otherwise the menu postback params
    // are used.
    var effectiveCartPostBackParams = cartPostBackParams?.takeIf { it.isNotEmpty() }?: menuPostBackParams
    // A missing base url or missing post params is sent as an empty string.
    val baseUrl = calculateCartBaseUrl?: ""
    val postParams = cartPostParams?: ""
    val restoredAppCachedData = menuCartStore.restoredAppCachedData
    val specialInstruction = menuCartStore.specialInstruction
    // Keep showing the last cart while loading unless a full loader is requested
    calculateCartLiveData.postValue(
        Resource.loading(
            if (showFullLoader) null else calculateCartLiveData.value?.data
        )
    )
    calculateCartLoadingLiveData.postValue(Pair(true, calculateCartSource))
    val cartMode = getCartMode()
    val requestBody = CalculateCartRequestBody(
        menuCartStore.resId,
        ZUtil.getFormBodyBuilder(
            CalculateCartFetcher.buildRequestParams(
                initModel.getCartConfigMode(),
                deliveryMode,
                encryptedCartString,
                cartDataProvider,
                cartMode,
                goldPlanResult?.source?.let {
                    // The gold plan source is sent only when a gold plan result has a source and
                    // the flag is on; otherwise it is null.
                    if (isGoldPlanSourceEnabled) {
                        StringHelper.format(it)
                    } else {
                        null
                    }
                },
                restoredAppCachedData,
                cartUnavailableItemsMap,
                specialInstruction
            )
        ),
        encryptedCartString,
        effectiveCartPostBackParams,
        System.currentTimeMillis(),
        cartMode,
        cartPageLoadCallType,
        baseUrl,
        calculateCartSource,
        postParams,
        cartDataProvider.getMenuCartInitModelProvider().trackingMap ?: HashMap()
    )

    // The request body is published as a success before the network call is made.
    optionPriceObservable.postValue(Resource.success(requestBody))
    val calculateCart = calculateCartFetcher.dataSource.getData(requestBody)
    launchInScope {
        calculateCartResultBlock(calculateCart, paymentsData, helper)
    }
}
