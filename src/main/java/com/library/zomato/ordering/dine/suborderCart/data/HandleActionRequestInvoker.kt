/*
 * Maps each cart action request to the next page model. Each branch reads the repository's current
 * page model and often mutates it in place. Branches that change list content follow one sequence:
 * write to the repository if needed, attach the current model to the request, curate payloads,
 * hand them to the payload handler, then fold them into the model with updateRvPayloads. Branches
 * that only touch the bottom button copy the model with that data. The update flags set in apply
 * mark which sections of the returned model changed.
 */
package com.library.zomato.ordering.dine.suborderCart.data

import com.library.zomato.ordering.dine.DineUtils
import com.library.zomato.ordering.dine.suborderCart.domain.DineSuborderCartActionRequest

internal class HandleActionRequestInvoker(private val request: DineSuborderCartActionRequest,
                                          private val repo: DineSuborderCartRepoImpl 
    ): () -> DineSuborderCartPageModel {
    override fun invoke(): DineSuborderCartPageModel {
        val pageModel: DineSuborderCartPageModel = when(request) {
            is DineSuborderCartActionRequest.Reset -> {
                // Reset clears the list, bottom button and banner and shows a loading overlay, so
                // all four flags are raised.
                val pageModelFromReset = repo.currentPageModel.copy(
                    nitroOverlayData = DineUtils.getLoadingOverlayData(),
                    rvItems = emptyList(),
                    bottomButtonData = null,
                    cartButtonBanner = null
                ).apply {
                    updateNitroOverlay = true
                    updateRvItems= true
                    updateBottomButton = true
                    updateCartButtonBanner = true
                }
                pageModelFromReset
            }

            is DineSuborderCartActionRequest.RefreshPage -> {
                val bottomButtonData = repo.currentPageModel.bottomButtonData
                val patchedRepoPageModel : DineSuborderCartPageModel
                // In the non-prepaid flow a refresh only re-enables the existing button object and
                // applies no payloads. In the prepaid flow, refresh payloads are curated from the
                // request and current model and applied.
                if(repo.isDineOrderFlowPrepaid.not()){
                    bottomButtonData?.genericCartButtonData?.isEnabled = true
                    patchedRepoPageModel = repo.currentPageModel
                } else {
                            val payloads = repo.payloadCurator.curateRefreshPagePayloads(request,repo.currentPageModel)
                            repo.payloadHandler.handlePayloads(payloads)
                            patchedRepoPageModel = repo.currentPageModel.updateRvPayloads(payloads)
                }
                // bottomButtonData was read before any payloads were applied, so the returned
                // model carries that earlier instance, enabled in the non-prepaid case.
                val pageModelEnableBottomButton = patchedRepoPageModel.copy( bottomButtonData = bottomButtonData).apply {
                    updateBottomButton = true
                }
                pageModelEnableBottomButton
            }

            is DineSuborderCartActionRequest.ItemUpdate -> {
                // This branch does no repository write first; it only curates, handles and applies
                // the update payloads.
                val payloads = repo.payloadCurator.curateItemUpdatePayloads(request)
                repo.payloadHandler.handlePayloads(payloads)
                repo.currentPageModel.updateRvPayloads(payloads)
            }

            is DineSuborderCartActionRequest.AddItem -> {
                // The item is added to the repository before the model is attached and payloads
                // are curated, so the curator, which also receives repo, sees the added item.
                repo.addItem(request.item)
                request.pageModel = repo.currentPageModel
                val payload = repo.payloadCurator.curateAddItemPayloads(request,repo)
                repo.payloadHandler.handlePayloads(payload)
                repo.currentPageModel.updateRvPayloads(payload)
            }

            is DineSuborderCartActionRequest.CartItemUpdate -> {
                // Same ordering as AddItem: the repository is updated before curating so the
                // payloads reflect the changed item.
                repo.updateItem(request.item)
                request.pageModel = repo.currentPageModel
                val payload = repo.payloadCurator.curateCartItemUpdatePayloads(request,repo)
                repo.payloadHandler.handlePayloads(payload)
                repo.currentPageModel.updateRvPayloads(payload)
            }

            is DineSuborderCartActionRequest.EnableBottomButton -> {
                val bottomButtonData = repo.currentPageModel.bottomButtonData
                // Only the non-prepaid flow re-enables the button. Prepaid still returns a copy
                // with updateBottomButton raised but the button unchanged.
                if(repo.isDineOrderFlowPrepaid.not()){
                    bottomButtonData?.genericCartButtonData?.isEnabled = true
                }
                val pageModelEnableBottomButton = repo.currentPageModel.copy( bottomButtonData = bottomButtonData).apply {
                    updateBottomButton = true
                }
                pageModelEnableBottomButton
            }

            is DineSuborderCartActionRequest.PlaceOrderButtonTap -> {
                request.pageModel = repo.currentPageModel
                // The banner is disabled while an order is being placed. CancelPlaceOrder and a
                // PlaceOrderError set it back to enabled.
                repo.currentPageModel.cartButtonBanner?.isEnabled = false
                val payloads = repo.payloadCurator.curatePlaceOrderButtonTapPayloads(request)
                repo.payloadHandler.handlePayloads(payloads)
                repo.currentPageModel.updateRvPayloads(payloads).apply {
                    updateCartButtonBanner = true
                }
            }

            is DineSuborderCartActionRequest.CancelPlaceOrder -> {
                request.pageModel = repo.currentPageModel
                // This undoes the banner disabling done on the place-order tap.
                repo.currentPageModel.cartButtonBanner?.isEnabled = true
                val payloads = repo.payloadCurator.curateCancelPlaceOrderPayloads(request)
                repo.payloadHandler.handlePayloads(payloads)
                repo.currentPageModel.updateRvPayloads(payloads).apply {
                    updateCartButtonBanner = true
                }
            }

            is DineSuborderCartActionRequest.SpecialInstruction -> {
                request.pageModel = repo.currentPageModel
                // The instruction is stored in the repository before payloads are curated from the
                // request.
                repo.setSpecialInstruction(request.instruction)
                val payloads = repo.payloadCurator.curateSpecialInstructionPayloads(request)
                repo.payloadHandler.handlePayloads(payloads)
                repo.currentPageModel.updateRvPayloads(payloads)
                }

                is DineSuborderCartActionRequest.BottomButtonChange -> {
                    // A new button wrapper is built from the request's data with null as its
                    // second argument, replacing rather than mutating the current button.
                    val bottomButtonData = DineGenericCartButtonData(request.buttonData, null)
                    repo.currentPageModel.copy(bottomButtonData = bottomButtonData).apply {
                        updateBottomButton = true
                    }
                }
            }
            return pageModel
        }
    }
