/*
 * Turns data returned for the cart page into the next page model and keeps the repository's order
 * and prepaid flag in step with it. A refresh rebuilds the list and banner only when the data asks
 * for it; otherwise only the bottom button is replaced. A full update also sets the prepaid flag,
 * hides the overlay and rebuilds every section. The list is built by the repository's curator,
 * which is given both the page data and the repository.
 */
package com.library.zomato.ordering.dine.suborderCart.data

import com.library.zomato.ordering.dine.DineUtils
import com.library.zomato.ordering.dine.suborderCart.domain.DineSuborderCartActionResult
import com.library.zomato.ordering.dine.suborderCart.domain.ZDineSuborderCartButtonBanner

internal class HandleActionResultInvoker(private val result: DineSuborderCartActionResult,
                                             private val repo: DineSuborderCartRepoImpl
    ): () -> DineSuborderCartPageModel {
    override fun invoke(): DineSuborderCartPageModel {
        val pageModel : DineSuborderCartPageModel = when(result) {
            is DineSuborderCartActionResult.Refreshed -> {
                val pageData = result.pageData
                // The button data is derived from pageData before the order is stored, and both
                // branches below use it.
                val buttonData = repo.getCartButtonData(pageData)
                repo.updateOrder(pageData.updatedOrder)


                // Only refreshRender equal to 1 rebuilds the list and banner. A value such as 0
                // keeps the current list and banner and changes just the bottom button.
                if(pageData.refreshRender == 1){
                    repo.currentPageModel.copy(
                        rvItems = repo.curator.curateRvItems(pageData,repo),
                        bottomButtonData = buttonData,
                        cartButtonBanner = ZDineSuborderCartButtonBanner.toPageBanner(pageData.cartButtonBanner)
                    ).apply {
                        updateRvItems = true
                        updateBottomButton = true
                        updateCartButtonBanner = true
                    }
                }
                else {
                    repo.currentPageModel.copy(
                        bottomButtonData = buttonData
                    ).apply {
                        updateBottomButton = true
                    }
                }
            }

            is DineSuborderCartActionResult.Updated -> {
                val pageData = result.pageData
                // orderType 2 marks the flow as prepaid, and null or any other value marks it
                // non-prepaid. Request and error handling use this flag to decide whether to
                // enable or disable the bottom button.
                repo.isDineOrderFlowPrepaid = pageData.orderType != null && pageData.orderType == 2
                // The order is stored before curateRvItems and getCartButtonData run, and both of
                // them receive the repository.
                repo.updateOrder(pageData.updatedOrder)
                repo.currentPageModel.copy(
                    nitroOverlayData = DineUtils.getHiddenOverlayData(),
                    rvItems = repo.curator.curateRvItems(pageData,repo),
                    bottomButtonData = repo.getCartButtonData(pageData),
                    cartButtonBanner = ZDineSuborderCartButtonBanner.toPageBanner(pageData.cartButtonBanner)
                ).apply {
                    updateRvItems = true
                    updateNitroOverlay = true
                    updateBottomButton = true
                    updateCartButtonBanner = true
                }
            }
        }
        return pageModel
    }
}
