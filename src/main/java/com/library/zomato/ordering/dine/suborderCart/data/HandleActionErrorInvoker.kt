/*
 * Builds the next cart page model when a cart action fails, starting from the repository's current
 * page model. A server error swaps the list for an error overlay and drops the cart banner. A
 * place-order error passes the current model to the error and curates payloads from it. Those
 * payloads go to the repository's payload handler and are then folded into the returned model.
 */
package com.library.zomato.ordering.dine.suborderCart.data

import com.library.zomato.ordering.dine.DineUtils
import com.library.zomato.ordering.dine.suborderCart.domain.DineSuborderCartActionError

internal class HandleActionErrorInvoker(private val error: DineSuborderCartActionError,
                                       private val repo: DineSuborderCartRepoImpl
    ): () -> DineSuborderCartPageModel {
    override fun invoke(): DineSuborderCartPageModel {
        val pageModel: DineSuborderCartPageModel = when (error){
            is DineSuborderCartActionError.ServerError -> {
                val pageModelFromError = repo.currentPageModel.copy(
                    nitroOverlayData = DineUtils.getErrorOverlayData(error.message),
                    rvItems = emptyList(),
                    cartButtonBanner = null
                )
                // All three flags are raised because the overlay, list and banner each differ from
                // the current model.
                pageModelFromError.updateRvItems = true
                pageModelFromError.updateNitroOverlay = true
                pageModelFromError.updateCartButtonBanner = true
                pageModelFromError
            }

            is DineSuborderCartActionError.PlaceOrderError -> {
                // Attaching the model here, before curating, lets the payload curator read it from
                // the error.
                error.pageModel = repo.currentPageModel
                val bottomButtonData = repo.currentPageModel.bottomButtonData
                // The bottom button is disabled in place on the object the current model holds.
                // The prepaid flow leaves it untouched.
                if (repo.isDineOrderFlowPrepaid.not()) {
                    bottomButtonData?.genericCartButtonData?.let {
                        it.isEnabled = false
                    }
                }
                // This re-enables the banner that PlaceOrderButtonTap disabled.
                repo.currentPageModel.cartButtonBanner?.isEnabled = true
                val payload = repo.payloadCurator.curatePlaceOrderErrorPayloads(error)
                repo.payloadHandler.handlePayloads(payload)
                repo.currentPageModel.updateRvPayloads(payload).copy( bottomButtonData = bottomButtonData).apply {
                    updateBottomButton = true
                    updateCartButtonBanner = true
                }
            }
        }
        return  pageModel
    }

}
