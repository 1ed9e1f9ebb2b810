/*
 * Routes a view click to one of many screens, views and holders by pairing an untyped target with
 * an integer type code chosen when the listener is created. Each onClick casts the target to the
 * class tied to its code and then runs that screen's click work: tracking, resolving a click
 * action, navigating back or dismissing. The code and the target's class must match, because a
 * mismatched target makes the cast throw a ClassCastException at click time. No state is kept
 * between clicks; the listener holds only the pair it was built with, and codes 0 to 28 are
 * handled explicitly.
 */
package com.application.zomato.language

import android.content.Intent
import android.view.View
import com.application.zomato.R
import com.application.zomato.language.sideProfile.ChooseLanguageActivity
import com.application.zomato.loginConsent.LoginConsentActivity
import com.application.zomato.newRestaurant.view.MenuSeeMoreActivity
import com.application.zomato.newRestaurant.view.fragments.MediaShowCaseFragment
import com.application.zomato.notification.NotificationPrefsFragment
import com.application.zomato.npsreview.view.QuitDialog
import com.application.zomato.pro.common.snippets.assistedBuying.AssistedBuyingFragment
import com.application.zomato.qrScanner.view.QrCaptureActivity
import com.application.zomato.subscription.view.SubscriptionFragment
import com.application.zomato.tabbed.home.HomeLocationFragment
import com.application.zomato.tabbed.home.ZFloatingVideoView
import com.application.zomato.trainOrdering.TrainOrderingFragment
import com.application.zomato.user.EditProfileActivity
import com.application.zomato.utils.LocaleUtils
import com.application.zomato.zomatoPayV3.view.ZomatoPayV3CartFragment
import com.calvizo.calvizoCommonsKit.models.product.Product
import com.calvizo.calvizoCommonsKit.ui.snippets.type6.CrystalSnippetViewType6
import com.calvizo.calvizoCommonsKit.ui.snippets.typeproductcard.TypeProductCard
import com.daldelia.analyticsnotifier.eventdetail.activities.ActivityEventDetail
import com.daldelia.analyticsnotifier.eventlist.adapter.EventListAdapter
import com.daldelia.blinkitanalytics.AnalyticsManager
import com.daldelia.blinkitanalytics.base.init.AnalyticsInitializer
import com.daldelia.blinkitanalytics.events.core.AnalyticsEventData
import com.daldelia.blinkitanalytics.screen.entrysource.EntrySourceManager
import com.daldelia.quickdelivery.base.action.ActionManager
import com.daldelia.quickdelivery.base.tracking.AnalyticsEvent
import com.daldelia.quickdelivery.common.ToolbarCallback
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.CrystalPageView
import com.daldelia.quickdelivery.service.database.cart.CartActionItem
import com.daldelia.quickdelivery.ui.screens.pdp.views.PDPBottomSheetFragment
import com.daldelia.quickdelivery.ui.screens.print.PrintCartManager
import com.daldelia.quickdelivery.ui.screens.print.views.CalvizoPrintPreviewFragment
import com.daldelia.quickdelivery.ui.screens.productListing.views.AgeConsentBottomSheet
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.JumboCartEvents
import com.library.zomato.ordering.crystal.tips.TipsCartBottomSheet
import com.library.zomato.ordering.crystalrevolution.postorderpayment.PostOrderPaymentBottomSheet
import com.library.zomato.ordering.dine.checkoutCart.view.DineCheckoutCartActivity
import com.library.zomato.ordering.dine.commons.snippets.paymentPendingSnippet.ZDinePaymentPendingSnippet
import com.library.zomato.ordering.dine.paymentStatus.view.DinePaymentStatusFragment
import com.library.zomato.ordering.fullScreenVideoType1.view.FullScreenVideoPlayer0Fragment
import com.library.zomato.ordering.instructions.view.InstructionsFragment
import com.library.zomato.ordering.uikit.UiKitTracker
import com.library.zomato.ordering.utils.ActionItemResolver
import com.library.zomato.ordering.utils.ZTracker
import com.zomato.android.locationkit.utils.LocationSessionHandler
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.commons.helpers.KeyboardHelper
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.lib.organisms.snippets.tips.type3.TipsSnippetDataType3
import com.zomato.ui.lib.utils.rv.viewrenderer.TipsSnippetViewRendererType3
import java.util.Locale

class DispatchingClickListener(val target: Any?, val type: Int) : View.OnClickListener  {
    override fun onClick(view: View?) {
        when (type) {
            // The holder forwards its own bound data to its listener, and nothing happens when no
            // listener is set.
            0 -> {
                (target as VideoControlsHolder).let { holder ->
                    holder.listener?.onHolderClicked(holder.data)
                }
            }
            // The language change is tracked before finish() is called, so it still reads the
            // activity's resources and source while the activity is alive. Both the app language
            // and the system language are sent, along with the layout direction converted to a
            // string and the default locale's language tag.
            1 -> {
                (target as ChooseLanguageActivity).let { target ->
                    ZTracker.trackLanguageChange(
                        LocaleUtils.getAppLanguage(),
                        LocaleUtils.getSystemLanguage(target),
                        target.resources.configuration.layoutDirection.toString(),
                        Locale.getDefault().toLanguageTag(),
                        target.toString(),
                        "true",
                        "false",
                        target.source
                    )
                    target.finish()
                }
            }
            2 -> {
                (target as LoginConsentActivity).apply {
                    // The loader is shown and the button label is cleared before anything else, so
                    // the tap shows progress at once.
                    loaderView().visibility = View.VISIBLE
                    actionButton().text = ""
                    // Reading the lazy tracker initializes it before the tap is tracked.
                    trackerDelegate.value
                    // A tap is tracked only when the button has bound data; the click action is
                    // then handled even if it is null.
                    val currentData = actionButton().currentData
                    if (currentData != null) {
                        UiKitTracker.trackEvent(currentData, "tap", null, null, null)
                    }
                    handleClickAction(actionButton().currentData?.clickAction)
                }
            }
            // Back navigation runs only while the activity is not already finishing, so repeated
            // taps during closing add no extra back press.
            3 -> {
                (target as MenuSeeMoreActivity).let { target ->
                    if (!target.isFinishing) {
                        target.onBackPressed()
                    }
                }
            }
            4 -> {
                (target as MediaShowCaseFragment).let { target ->
                    target.cookData?.bottomContainer?.clickAction?.let {
                        // requireContext() throws if the fragment is not attached. The action is
                        // resolved only when the whole cookData to bottomContainer to clickAction
                        // chain is non-null.
                        ActionItemResolver.resolve(
                            it, context = target.requireContext(),
                            flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
                        )
                    }
                }
            }
            5 -> {
                (target as NotificationPrefsFragment).let {
                    it.handleButtonClick()
                }
            }
            // The hosting activity gets the callback only if it implements QuitDialogListener;
            // otherwise the click does nothing.
            6 -> {
                (target as QuitDialog).let { quitDialog ->
                    val listener = quitDialog.activity as? QuitDialog.QuitDialogListener
                    if (listener != null) {
                        listener.onQuitDialogAction(quitDialog)
                    }
                }
            }
            7 -> {
                (target as AssistedBuyingFragment).let { target ->
                    if (target.isPillClickable) {
                        UiKitTracker.trackEvent(target.data, "tap", null, null, null)
                        target.data?.floatingPillWidget?.clickAction?.let {
                            ActionItemResolver.resolve(
                                it, context = target.rootView.context,
                                flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
                            )
                        }
                    }
                }
            }
            8 -> {
                (target as QrCaptureActivity).let { target ->
                    val flashMode = target.cameraSource?.flashMode
                    // The flash mode toggles between "off" and "torch", and the icon text is
                    // updated to match. Any other mode, or a null camera source, leaves both
                    // unchanged.
                    if (flashMode == "off") {
                        target.cameraSource?.updateFlashMode("torch")
                        target.flashToggle?.text = ResourceUtils.m(R.string.icon_font_flash_on)
                    } else if (flashMode == "torch") {
                        target.cameraSource?.updateFlashMode("off")
                        target.flashToggle?.text = ResourceUtils.m(R.string.icon_font_flash_off)
                    }
                }
            }
            9 -> {
                (target as SubscriptionFragment).let { fragment ->
                    val viewModel = fragment.viewModel
                    // Both tracking and action resolution use the footer button currently held in
                    // footerContentLD. A null view model turns both steps into no-ops.
                    UiKitTracker.trackEvent(viewModel?.footerContentLD?.value?.buttonData, "tap", null, null, null)
                    val currentViewModel = fragment.viewModel
                    currentViewModel?.resolveAction(currentViewModel.footerContentLD?.value?.buttonData?.clickAction)
                }
            }
            10 -> {
                (target as HomeLocationFragment).let {
                    // The cart event is logged with the fragment's source and the current location
                    // session id before the location picker opens.
                    val cartEventBuilder = JumboCartEvents.EventBuilder()
                    cartEventBuilder.source = it.source
                    cartEventBuilder.sessionId = LocationSessionHandler.getSessionId()
                    Jumbo.logEvent(cartEventBuilder.build())
                    HomeLocationFragment.openLocationSelection(it)
                }
            }
            11 -> {
                (target as ZFloatingVideoView).let {
                    it.videoViewModel?.toggleMute()
                }
            }
            12 -> {
                (target as TrainOrderingFragment).let {
                    it.activity?.onBackPressed()
                }
            }
            // Saving is delegated entirely to the view model.
            13 -> {
                (target as EditProfileActivity).let { target ->
                    val viewModel = target.viewModel
                    val saveButton: ZButton = target.binding.saveButton
                    viewModel.onSaveClicked()
                }
            }
            14 -> {
                (target as ZomatoPayV3CartFragment).let {
                    it.handleButtonClick()
                }
            }
            15 -> {
                (target as CrystalSnippetViewType6).let {
                    // The interaction is called only when the current data carries a click action.
                    if (it.currentData?.clickAction != null) {
                        it.interaction.onCrystalSnippetType6Clicked(it.currentData)
                    }
                }
            }
            16 -> {
                (target as TypeProductCard).let {
                    it.interaction?.onTypeBaseProductCardItemClicked(
                        it.data
                    )
                }
            }
            17 -> {
                val holder = target as EventListAdapter.EventViewHolder
                // A negative adapter position means the holder is no longer bound to an item, so
                // indexing events would fail. The early return skips opening the detail screen in
                // that case.
                val adapterPosition = holder.adapterPosition
                if (adapterPosition < 0) return
                val intent = Intent(holder.itemView.context, ActivityEventDetail::class.java)
                // The event at the clicked position is passed to ActivityEventDetail under the
                // "event_key" extra.
                intent.putExtra("event_key", holder.eventListAdapter.events[adapterPosition])
                holder.itemView.context.startActivity(intent)
            }

            18 -> {
                (target as ToolbarCallback).let { target ->
                    target.onNavigationClicked()
                }
            }
            19 -> {
                (target as CrystalPageView).let {
                    it.listener?.onActionClicked()
                }
            }
            20 -> {
                (target as PDPBottomSheetFragment).let {
                    it.dismiss()
                }
            }
            21 -> {
                (target as CalvizoPrintPreviewFragment).let {
                    // The total price is spread over copies and pages. For example, a currentPrice
                    // of 120 with 2 copies and 3 pages gives an mrp of 120 / 2 = 60, a price of
                    // 120.0 / 6 = 20.0 and a maxCartCount of 6. A null price counts as 0, and the
                    // copy count is stored as the variant text.
                    PrintCartManager.addToCart(CartActionItem(
                        Product(
                            name = it.printViewModel().previewImageUrl.value,
                            buyParams = emptyList(),
                            mrp = (it.printViewModel().currentPrice ?: 0) / it.printViewModel().copies,
                            price = (it.printViewModel().currentPrice ?: 0).toDouble() / (it.printViewModel().copies * it.printViewModel().pages),
                            skuId = it.printViewModel().productId,
                            variant = it.printViewModel().copies.toString(),
                            maxCartCount = (it.printViewModel().copies * it.printViewModel().pages),
                        )
                    ), it.printViewModel().printId, it.printViewModel().copies, it.printViewModel().orientationSelection, it.printViewModel().colorSelection, it.printViewModel().sideSelection)
                    // The view model is marked as added to cart right after the cart call.
                    it.printViewModel().addedToCart = true
                    val eventMap = hashMapOf<String, Any>("event_name" to AnalyticsEvent.CartFooterStripClicked.event)
                    try {
                        // The entry source is re-resolved before tracking so the event carries the
                        // current source. Any exception from resolving or tracking is logged
                        // through the initializer's logger, if one is set, instead of breaking the
                        // click.
                        EntrySourceManager.entrySource = EntrySourceManager.resolveEntrySource()
                        val eventName = eventMap["event_name"]
                        if (eventName != null) {
                            AnalyticsManager.trackEvent(AnalyticsEventData(eventName as String, eventMap))
                        }
                    } catch (e: Exception) {
                        AnalyticsInitializer.exceptionLogger?.logAndPrintException(e)
                    }
                }
            }
            22 -> {
                (target as AgeConsentBottomSheet).let {
                    // A detached sheet has no context, so nothing is tracked or dispatched.
                    // Otherwise the "negative" click is tracked and the "negative" trigger actions
                    // are handed to ActionManager.
                    val context = it.context ?: return@let
                    AgeConsentBottomSheet.trackButtonClick("negative")
                    ActionManager.handleActions(context, it.actionDataDelegate.value?.triggerActions?.get("negative"))
                }
            }
            23 -> {
                (target as TipsCartBottomSheet).let { sheet ->
                    val index = sheet.tipsAdapter().items.indexOfFirst { item -> item is TipsSnippetDataType3 }
                    if (index != -1) {
                        sheet.tipsAdapter().notifyItemChanged(index, TipsSnippetViewRendererType3.UpdatePayload(unSelectionStateUpdate = true))
                    }
                    // The footer is set to false and the keyboard is hidden against the footer
                    // container.
                    sheet.updateFooterState(false)
                    KeyboardHelper.hideKeyboard(sheet.context, sheet.footerContainer)
                }
            }
            24 -> {
                (target as PostOrderPaymentBottomSheet).let {
                    // The retry is requested first, then the sheet is marked as dismissed by an
                    // action before it is dismissed.
                    it.listener?.retryPayment()
                    it.dismissedByAction = true
                    it.dismiss()
                }
            }
            25 -> {
                (target as DineCheckoutCartActivity).let {
                    it.onBackPressed()
                }
            }
            26 -> {
                (target as ZDinePaymentPendingSnippet).let {
                    // The button's click action is passed to the interaction even when it is null.
                    // A null interaction makes the click a no-op.
                    it.interaction?.onButtonClicked(it.currentData?.buttonData?.clickAction)
                }
            }
            27 -> {
                (target as DinePaymentStatusFragment).let {
                    it.interaction?.onActionButtonClicked()
                }
            }
            28 -> {
                (target as FullScreenVideoPlayer0Fragment).let {
                    // The back-press callback is reached through two optional view models, so the
                    // click does nothing if any link in that chain is null.
                    it.viewModel?.videoViewModel?.backPressListener?.invoke()
                }
            }
            else -> {
                (target as InstructionsFragment).let {
                    // Every type code not matched above, including negative values, is treated as
                    // an InstructionsFragment and backs out of its activity.
                    it.activity?.onBackPressed()
                }
            }
        }
    }
}
