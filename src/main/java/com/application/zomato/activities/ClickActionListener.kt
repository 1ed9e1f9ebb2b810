package com.application.zomato.activities

import android.view.View
import com.application.zomato.R
import com.application.zomato.bookmarks.BookmarkTrackingHelper
import com.application.zomato.bookmarks.views.actionsheets.BottomSheetBookmarkCollectionAction
import com.application.zomato.feedingindia.cartPage.view.FeedingIndiaCartFragment
import com.application.zomato.gold.newgold.history.GoldHistoryActivity
import com.application.zomato.language.LanguageDialog
import com.application.zomato.language.sideProfile.genericForm.GenericFormActivity
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.application.zomato.newRestaurant.view.fragments.MediaShowCaseFragment
import com.application.zomato.notification.NotificationPrefsFragment
import com.application.zomato.npsreview.view.QuitDialog
import com.application.zomato.qrScanner.view.QrCaptureActivity
import com.application.zomato.tabbed.home.HomeLocationFragment
import com.application.zomato.tabbed.home.ZFloatingVideoView
import com.application.zomato.user.profile.view.UserProfileHeaderView
import com.application.zomato.zomatoMoney.ZomatoMoneyLandingPageFragment
import com.application.zomato.zomatoPayV3.ZomatoPayTrackingHelper
import com.calvizo.calvizoCommonsKit.ui.snippets.type1.CrystalSnippetDataType1
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartOrderItem.CartOrderItemSnippet
import com.calvizo.calvizoCommonsKit.ui.snippets.typesmallproductcard.SmallProductCardSnippet
import com.google.android.exoplayer2.ui.j_2
import com.google.common.collect.ImmutableSet
import com.daldelia.blinkitanalytics.AnalyticsManager
import com.daldelia.blinkitanalytics.base.init.AnalyticsInitializer
import com.daldelia.blinkitanalytics.events.core.AnalyticsEventData
import com.daldelia.quickdelivery.base.action.ActionManager
import com.daldelia.quickdelivery.ui.screens.cart.views.OrderCancelBottomSheetFragment
import com.daldelia.quickdelivery.ui.screens.productListing.views.AgeConsentBottomSheet
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.JumboCartEvents
import com.library.zomato.ordering.crystal.tips.TipsCartBottomSheet
import com.library.zomato.ordering.dine.commons.snippets.paymentHeader.DinePaymentHeaderSnippet
import com.library.zomato.ordering.dine.commons.snippets.suborderOptions.SuborderOptionsSnippet
import com.library.zomato.ordering.dine.history.orderDetails.view.DineHistoryOrderActivity
import com.library.zomato.ordering.dine.tableReview.view.DineTableReviewActivity
import com.library.zomato.ordering.instructions.view.InstructionsFragment
import com.library.zomato.ordering.leaderboard.LeaderBoardActivity
import com.library.zomato.ordering.menucart.rv.viewholders.MenuCartItemViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.MenuCustomizationViewHolder
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.android.locationkit.utils.LocationSessionHandler
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.commons.helpers.KeyboardHelper
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.lib.organisms.snippets.tips.type3.TipsSnippetDataType3
import com.zomato.ui.lib.utils.rv.viewrenderer.TipsSnippetViewRendererType3

// Shared click listener; actionId selects which handler runs on the target.
class ClickActionListener(val target: Any, val actionId: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (actionId) {
            0 -> {
                val it = target as AboutUsActivity
                it.binding.viewModel.onActionClicked()
            }
            1 -> {
                val it = target as BottomSheetBookmarkCollectionAction
                BookmarkTrackingHelper.trackCloseClicked(it.initModel?.modalData)
                it.dismiss()
            }
            2 -> {
                val it = target as FeedingIndiaCartFragment
                it.repository?.onChangePaymentClicked()
                it.pgFailure.visibility = View.GONE
            }
            3 -> {
                val activity = target as GoldHistoryActivity
                val bottomButton = activity.bottomButton
                if (bottomButton != null) {
                    val currentData = bottomButton.currentData
                    if (currentData != null) {
                        val clickAction = currentData.clickAction
                        if (clickAction != null) {
                            ZomatoPayTrackingHelper.trackButtonClicked()
                            ActionItemResolver.resolveAction(clickAction, activity = activity, flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER)
                        }
                    }
                }
            }
            4 -> {
                target as LanguageDialog
                val languageListener = target.listener
                if (languageListener != null) {
                    languageListener.onLanguageSelected(target.language)
                }
            }
            5 -> {
                target as GenericFormActivity
                target.initializeWithFragment(false)
            }
            6 -> {
                target as ResMenuCartActivity
                target.onActionClicked()
            }
            7 -> {
                val cameraPreviewFragment = target as MediaShowCaseFragment
                cameraPreviewFragment.toggleFullScreen(false)
                val activity = cameraPreviewFragment.activity
                if (activity != null) {
                    activity.onBackPressed()
                }
            }
            8 -> {
                target as NotificationPrefsFragment
                val presenter = target.presenter
                if (presenter != null) {
                    presenter.onActionClicked()
                }
            }
            9 -> {
                target as QuitDialog
                val activity = target.activity
                val listener: QuitDialog.QuitDialogListener? = if (activity is QuitDialog.QuitDialogListener) activity else null
                if (listener != null) {
                    listener.onQuitClicked(target)
                }
            }
            10 -> {
                target as QrCaptureActivity
                if (target.layoutState != "expanded") {
                    target.layoutState = "expanded"
                    // Text changes made while clearing the fields are ignored
                    target.ignoreTextChanges = true
                    for (field in target.inputFields) {
                        field.editText.setText("")
                    }
                    val submitButton = target.submitButton
                    if (submitButton != null) {
                        submitButton.setButtonColor(ResourceUtils.getColor(R.color.sushi_grey_400))
                    }
                    target.ignoreTextChanges = false
                    target.collapsedView?.visibility = View.GONE
                    target.expandedView?.alpha = 0.0f
                    target.expandedView?.visibility = View.VISIBLE
                    target.expandedView?.animate()
                        ?.alpha(1.0f)
                        ?.setDuration(150L)
                        ?.withEndAction(androidx.appcompat.app.j_2(target, 18))
                        ?.start()
                }
            }
            11 -> {
                target as HomeLocationFragment
                val builder = JumboCartEvents.EventBuilder()
                builder.pageReference = target.pageReference
                builder.sessionId = LocationSessionHandler.getSessionId()
                Jumbo.logEvent(builder.build())

                target.onLocationClicked()
            }
            12 -> {
                target as ZFloatingVideoView
                target.viewModel?.onVideoClicked()
            }
            13 -> {
                target as UserProfileHeaderView
                val vm = target.viewModel
                if (vm != null) {
                    val actionListener = vm.interaction
                    if (actionListener != null) {
                        actionListener.onActionClicked()
                    }
                }
            }
            14 -> {
                val fragment = target as ZomatoMoneyLandingPageFragment
                val activity = fragment.activity
                if (activity != null) {
                    activity.onBackPressed()
                }
            }
            15 -> {
                val itemData = target as CrystalSnippetDataType1
                if (!itemData.disableClickTracking()) {
                    val providers = com.google.android.play.core.appupdate.d_2.u_2
                    if (providers != null) {
                        val uiProvider = providers.getUiProvider()
                        if (uiProvider != null) {
                            uiProvider.trackClick(itemData)
                        }
                    }
                }
            }
            16 -> {
                target as CartOrderItemSnippet
                CartOrderItemSnippet.toggleLoader(target)
                val listener = target.listener
                if (listener != null) {
                    listener.onTypeProductCardNotifyMeClicked(target.data)
                }
            }
            17 -> {
                target as SmallProductCardSnippet
                val baseInteractionListener = target.interactionListener
                if (baseInteractionListener != null) {
                    baseInteractionListener.onTypeBaseProductCardItemClicked(target.data)
                }
            }
            18 -> {
                val outer = (target as j_2.i_2).`this$0$`
                val player = outer.L
                if (player != null) {
                    val parameters = player.trackSelectionParameters
                    player.setTrackSelectionParameters(parameters.buildUpon()
                        .setDisabledTrackTypes(ImmutableSet.Builder<Int>()
                            .addAll(parameters.disabledTrackTypes)
                            .add(3)
                            .build())
                        .build())
                    outer.P0.dismiss()
                }
            }
            19 -> {
                val bottomSheetView = target as OrderCancelBottomSheetFragment
                bottomSheetView.isCancelClicked = true
                bottomSheetView.getViewBinding().cancelButton.clearAnimation()
                bottomSheetView.getViewBinding().cancelButton.progress = 0
                bottomSheetView.dialogInteractionListener?.onCancelConfirmed()

                val events = hashMapOf("event_name" to "Cancel Before Checkout Clicked")
                try {
                    val eventName = events["event_name"]
                    if (eventName != null) {
                        AnalyticsManager.trackEvent(AnalyticsEventData(eventName, events))
                    }
                } catch (e: Exception) {
                    AnalyticsInitializer.exceptionLogger?.logAndPrintException(e)
                }

                bottomSheetView.dismiss()
            }
            20 -> {
                target as AgeConsentBottomSheet
                target.context?.let {
                    AgeConsentBottomSheet.trackButtonClicked("positive")
                    val bottomSheetViewData = target.actionData
                    ActionManager.handleActions(it, bottomSheetViewData?.triggerActions?.get("positive"))
                }
            }
            21 -> {
                target as TipsCartBottomSheet
                val index = target.adapter.items.indexOfFirst { item ->
                    item is TipsSnippetDataType3
                }
                if (index != -1) {
                    target.adapter.notifyItemChanged(index, TipsSnippetViewRendererType3.UpdatePayload(true))
                }
                target.footerContainer.visibility = View.GONE
                KeyboardHelper.hideKeyboard(target.context, target.footerContainer)
            }
            22 -> {
                target as DinePaymentHeaderSnippet
                // No action on click
            }
            23 -> {
                target as SuborderOptionsSnippet
                target.interaction?.onOptionClicked(target.data?.clickAction, target.data?.index)
            }
            24 -> {
                target as DineHistoryOrderActivity
                target.onBackPressed()
            }
            25 -> {
                target as DineTableReviewActivity
                target.onBackPressed()
            }
            26 -> {
                target as InstructionsFragment
                target.onCloseClicked()
            }
            27 -> {
                target as LeaderBoardActivity
                target.finish()
            }
            28 -> {
                target as MenuCartItemViewHolder
                val listener = target.interaction
                if (listener != null) {
                    listener.onItemClicked(target.adapterPosition, target.data)
                }
            }
            else -> {
                target as MenuCustomizationViewHolder
                target.data?.currentlyExpanded = !(target.data?.currentlyExpanded)!!
                target.updateExpandedState(target.data?.currentlyExpanded, true)
            }
        }
    }
}
