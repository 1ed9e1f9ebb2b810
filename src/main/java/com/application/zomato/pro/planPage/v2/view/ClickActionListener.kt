/*
 * Routes a view click to one of many screen-specific handlers, chosen by an integer kind, so one
 * listener class can serve buttons on plan pages, carts, chats, ratings, payments and more. Each
 * instance holds kind plus two untyped slots, owner and payload, and the matching branch of
 * onClick casts them to the concrete types it expects. A mismatched pairing therefore fails with a
 * ClassCastException only when the view is clicked. The values are fixed at construction and never
 * change, so the branch a view takes is decided when its listener is built. Most branches find a
 * click action, check that the fragment is attached or the activity is live, and then hand off to
 * a listener, presenter or ActionItemResolver.
 */
package com.application.zomato.pro.planPage.v2.view

import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import androidx.camera.core.ImageCapture
import com.application.zomato.trainOrdering.TrainOrderingFragment
import com.application.zomato.zfe.MealPlanInfoCenterViewData
import com.application.zomato.zfe.ZFEOnboardingFragment
import com.calvizo.calvizoCommonsKit.base.tracking.constants.AnalyticsEvent
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartPromoStrip.CartPromoStripData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartPromoStrip.CartPromoStripViewHolder
import com.calvizo.calvizoCommonsKit.ui.snippets.typePrintSettings.PrintSettingData
import com.calvizo.calvizoCommonsKit.ui.snippets.typePrintSettings.PrintSettingsViewHolder
import com.google.android.play.core.appupdate.d_2
import com.daldelia.blinkitanalytics.AnalyticsManager
import com.daldelia.blinkitanalytics.base.init.AnalyticsInitializer
import com.daldelia.blinkitanalytics.events.core.AnalyticsEventData
import com.library.zomato.chat.UnifiedChatHelper
import com.library.zomato.ordering.crystalrevolution.jumbo.CrystalJumboTracker
import com.library.zomato.ordering.data.PaymentsDataWrapper
import com.library.zomato.ordering.dine.welcome.data.DineTableStateButton
import com.library.zomato.ordering.dine.welcome.data.DineTableStateButtonItem
import com.library.zomato.ordering.dine.welcome.view.DineTableCompletionListener
import com.library.zomato.ordering.dine.welcome.view.DineTableSanitizationBottomSheet
import com.library.zomato.ordering.instructions.view.InstructionsFragment
import com.library.zomato.ordering.leaderboard.LeaderBoardFragment
import com.library.zomato.ordering.leaderboard.repo.LBBottomHeaderData
import com.library.zomato.ordering.menucart.rv.data.cart.CartPromoAppliedData
import com.library.zomato.ordering.menucart.rv.viewholders.CartPaymentViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.MenuCustomisationHeaderViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartPromoViewHolder
import com.library.zomato.ordering.newpromos.view.model.PromoVHData
import com.library.zomato.ordering.newpromos.view.viewrender.PromoViewRenderer
import com.library.zomato.ordering.order.history.recyclerview.OrderHistoryAdapter
import com.library.zomato.ordering.order.history.recyclerview.viewholder.OrderHistoryViewHolder
import com.library.zomato.ordering.order.ordersummary.OrderSummaryActivity
import com.library.zomato.ordering.postordercart.view.POCFragment
import com.library.zomato.ordering.searchv14.view.AutoSuggestionTabsFragment
import com.library.zomato.ordering.uikit.UiKitTracker
import com.library.zomato.ordering.utils.ActionItemResolver
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailActivity
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.ui.GiftCardCustomisationFragment
import com.pinelabs.pineperks.screens.activities.SelfieValidationView
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.data.apiaction.ApiActionDataWithState
import com.zomato.android.zcommons.init.CommonsConfigRegistry
import com.zomato.android.zcommons.location.CartLocationData
import com.zomato.android.zcommons.location.CartLocationFragment
import com.zomato.android.zcommons.rating.RatingActionHandler
import com.zomato.android.zcommons.referralScratchCard.data.DetailedScratchCardData
import com.zomato.android.zcommons.referralScratchCard.view.DetailedScratchCardActivity
import com.zomato.android.zmediakit.photos.photos.listeners.PhotosListener
import com.zomato.android.zmediakit.photos.photos.view.PhotosHostActivity
import com.zomato.android.zmediakit.photos.photos.view.PhotosViewHolder
import com.zomato.android.zmediakit.photos.photos.viewmodel.PhotosViewModelFactory
import com.zomato.chatsdk.activities.fragments.MessageFeedbackFragment
import com.zomato.chatsdk.chatuikit.data.FeedbackRatingViewData
import com.zomato.chatsdk.chatuikit.helpers.ChatUiHelper
import com.zomato.chatsdk.utils.ChatHapticHelper
import com.zomato.chatsdk.views.FeedbackRateView
import com.zomato.commons.helpers.KeyboardHelper
import com.zomato.dining.zomatoPayV3.statusPage.ZPayDiningStatusFragment
import com.zomato.dining.zomatoPayV3.statusPage.data.ZPayDiningStatusPageBottomContainer
import com.zomato.dining.zomatoPayV3.view.ZomatoPayV3CartFragment
import com.zomato.gamification.handcricket.rewards.HCRewardState2Data
import com.zomato.gamification.handcricket.rewards.HCRewardsFragment
import com.zomato.ui.atomiclib.atom.ZUKButton
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.ZButtonFontWithBadgeCountData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.lib.data.video.ShareData

// One click listener shared by many screens; kind picks the handler, owner and payload are the values it works on.
class ClickActionListener : View.OnClickListener {
    /**
     * Selects the branch in onClick. Any value without a case of its own, negative ones included,
     * falls into the final else branch, which expects an HCRewardsFragment owner.
     */
    val kind: Int
    /**
     * Despite its name this slot sometimes holds the data object rather than the host screen. For
     * example, kinds 1, 2, 3, 9, 17 and 23 put the data here and the fragment, activity or view
     * holder in payload.
     */
    val owner: Any?
    val payload: Any?

    constructor(data: ButtonData, m: CartPaymentViewHolder) : this(11, m, data)

    /**
     * Stores the three values exactly as given, with no checks. The owner and payload types must
     * match what the branch for this type casts to, because the check only happens when onClick
     * runs.
     */
    constructor(type: Int, data: Any?, payload: Any?) {
        this.kind = type
        this.owner = data
        this.payload = payload
    }

    /**
     * Dispatches on kind, and every branch handles its own case and then ends the call, so exactly
     * one branch runs per click. The clicked view itself is used only by kinds 20, 26 and 28, for
     * camera capture, haptics and tap animation.
     */
    override fun onClick(it: View) {
        // These four locals are scratch slots shared by the branches. They start null on every
        // click, so nothing written in one click carries over to the next.
        var data: ActionItemData? = null
        var wrapper: PaymentsDataWrapper? = null
        var s: String? = null
        var extra: Any? = null
        when (kind) {
            // Plan page button: planActions receives the button first and then its click action,
            // and both calls are skipped when planActions is null.
            0 -> {
                val owner = this.owner as ProPlanPageV2Fragment
                val payload = this.payload as ButtonData
                owner.planActions?.onButtonClicked(payload)
                owner.planActions?.onClickAction(payload.clickAction)
                return
            }
            // Train ordering badge button: when the button data has no click action, the click
            // does nothing.
            1 -> {
                val data = this.owner as ZButtonFontWithBadgeCountData
                val m = this.payload as TrainOrderingFragment
                val clickAction = data.clickAction
                if (clickAction != null) {
                    m.handleClickAction(clickAction)
                }
                return
            }
            // trackButtonClick receives buttonData before it is checked for null, so tracking runs
            // even when no action is dispatched afterwards. The action reaches the fragment's
            // zfeHandler only when the button, its click action and the handler are all present.
            2 -> {
                val data = this.owner as MealPlanInfoCenterViewData
                val m = this.payload as ZFEOnboardingFragment
                val uiProvider = AtomicLibInit.providers?.uiProvider()
                if (uiProvider != null) {
                    uiProvider.trackButtonClick(data.buttonData)
                }
                val buttonData = data.buttonData
                if (buttonData != null) {
                    val clickAction = buttonData.clickAction
                    if (clickAction != null) {
                        val zfeHandler = m.zfeHandler
                        if (zfeHandler != null) {
                            zfeHandler.handleClickAction(clickAction)
                        }
                    }
                }
                return
            }
            // A strip whose header button carries a click action counts as a tap on the strip. A
            // strip missing the header, the button or the action counts as a request to remove the
            // promo. For example, a present header with a null button gives a null click action,
            // so onPromoRemoveClicked is called.
            3 -> {
                val data = this.owner as CartPromoStripData
                val a = this.payload as CartPromoStripViewHolder
                val promoHeaderData = data.promoHeaderData
                val clickAction = if (promoHeaderData != null) {
                    val button = promoHeaderData.button
                    if (button != null) {
                        button.clickAction
                    } else {
                        null
                    }
                } else {
                    null
                }
                if (clickAction != null) {
                    val listener = a.listener
                    if (listener != null) {
                        listener.onCartPromoStripClicked(data)
                    }
                } else {
                    val listener2 = a.listener
                    if (listener2 != null) {
                        listener2.onPromoRemoveClicked(data)
                    }
                }
                return
            }
            // Print FAQ: the click is first forwarded to the owner button, then an analytics event
            // is sent with the payload text, which may be null, as its title property.
            4 -> {
                val owner = this.owner as ImageButton
                val invoke = this.payload as CharSequence?
                owner.callOnClick()
                val hashMapOf = hashMapOf<String, Any?>("event_name" to AnalyticsEvent.PrintFAQClicked, "title" to invoke)
                // The event name is read back out of the map and cast to String. Any exception
                // while building or sending the event is logged through the analytics exception
                // logger and does not escape the click handler.
                try {
                    val get = hashMapOf["event_name"]
                    if (get != null) {
                        AnalyticsManager.trackEvent(AnalyticsEventData(get as String, hashMapOf))
                    }
                } catch (ex: Exception) {
                    AnalyticsInitializer.exceptionLogger?.logAndPrintException(ex)
                }
                return
            }
            // When payload is null, the listener receives a null choice type, so it must accept a
            // missing orientation. Nothing is sent when the view holder has no listener.
            5 -> {
                val owner = this.owner as PrintSettingsViewHolder
                val m = this.payload as PrintSettingData.SettingData.RightSectionData.ChoiceData?
                val listener3 = owner.listener
                if (listener3 != null) {
                    if (m != null) {
                        s = m.choiceType
                        extra = s
                    }
                    listener3.onOrientationSettingClicked(s)
                }
                return
            }
            // Dine table sanitization: the action comes from the click action currently bound to
            // the bottom sheet's button, not from payload. The payload button only supplies the
            // state table used on the state-aware path.
            6 -> {
                val bottomSheet = this.owner as DineTableSanitizationBottomSheet
                val button22 = this.payload as DineTableStateButton
                val clickAction2 = bottomSheet.button.currentData?.clickAction
                if (clickAction2 != null) {
                    val actionData = clickAction2.actionData
                    if (actionData != null) {
                        // For API actions that carry state, the button is rebound to the look
                        // stored under successState before the request is resolved. A completion
                        // listener built from the payload button, the action data and the sheet is
                        // attached to the API data. When states is null, this path does nothing at
                        // all.
                        if (actionData is ApiActionDataWithState) {
                            val data2 = actionData
                            val states = button22.states
                            if (states != null) {
                                // The button is rebound only when an item exists for successState.
                                // Otherwise the button keeps its current look.
                                val dineTableStateButtonItem = states[data2.successState] as DineTableStateButtonItem?
                                if (dineTableStateButtonItem != null) {
                                    bottomSheet.bindButton(dineTableStateButtonItem.buttonData)
                                }
                                val apiData = data2.apiData
                                if (apiData != null) {
                                    apiData.completionListener = DineTableCompletionListener(button22, data2, bottomSheet)
                                }
                                // The request is resolved only while the sheet is added and its
                                // activity is neither finishing nor destroyed.
                                val instance = if (!bottomSheet.isAdded) {
                                    null
                                } else {
                                    bottomSheet
                                }
                                if (instance != null) {
                                    val activity = instance.activity
                                    if (activity != null &&
                                        (if (!activity.isFinishing and !activity.isDestroyed) activity else null) != null
                                    ) {
                                        // The API data is wrapped in a fresh ActionItemData of
                                        // type "api" so that the resolver handles it as an API
                                        // call instead of the original stateful action.
                                        ActionItemResolver.resolve(
                                            actionItemData = ActionItemData(
                                                actionType = "api",
                                                actionData = data2.apiData
                                            ),
                                            activity = activity,
                                            flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
                                        )
                                    }
                                }
                            }
                        } else {
                            // Any other action data is resolved as it is, behind the same
                            // attached-sheet and live-activity checks. When the action has no
                            // action data at all, the click does nothing.
                            val instance = if (!bottomSheet.isAdded) {
                                null
                            } else {
                                bottomSheet
                            }
                            if (instance != null) {
                                val activity2 = instance.activity
                                if (activity2 != null &&
                                    (if (!activity2.isFinishing and !activity2.isDestroyed) activity2 else null) != null
                                ) {
                                    ActionItemResolver.resolve(
                                        clickAction2,
                                        activity2,
                                        flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
                                    )
                                }
                            }
                        }
                    }
                }
                return
            }
            // Hides the keyboard using the button's context. This is skipped when the fragment has
            // no view, as happens before its view is created or after it is destroyed.
            8 -> {
                val owner = this.owner as InstructionsFragment
                val zukButton2 = this.payload as ZUKButton
                val view = owner.getView()
                if (view != null) {
                    KeyboardHelper.hideKeyboard(zukButton2.context, view)
                }
                return
            }
            // The checkbox action is handled only when the third container's checkbox has click
            // action data. The bottom header is hidden first, then the action is handled. A null
            // header data object does nothing.
            9 -> {
                val data4 = this.owner as LBBottomHeaderData?
                val m = this.payload as LeaderBoardFragment
                val checkBoxdata = data4?.container3?.checkBoxdata
                if (checkBoxdata != null) {
                    val clickActionData = checkBoxdata.clickActionData
                    if (clickActionData != null) {
                        m.hideBottomHeader()
                        m.handleCheckBoxAction(clickActionData)
                    }
                }
                return
            }
            // Menu customisation header: the payload action goes straight to the interaction's
            // restaurant card handler.
            10 -> {
                val owner = this.owner as MenuCustomisationHeaderViewHolder
                val payload = this.payload as ActionItemData
                owner.interaction.onRestaurantCardClick(payload)
                return
            }
            // Payment button: the listener is called only when the button's action data is a
            // PaymentsDataWrapper. Any other or missing action data ends the click without a call.
            // extra mirrors wrapper here, so it is non-null exactly when a wrapper was found.
            11 -> {
                val payload5 = this.payload as ButtonData
                val owner = this.owner as CartPaymentViewHolder
                val clickAction3 = payload5.clickAction
                val actionData = if (clickAction3 != null) {
                    clickAction3.actionData
                } else {
                    null
                }
                if (actionData is PaymentsDataWrapper) {
                    wrapper = actionData
                    extra = wrapper
                }
                if (extra != null) {
                    val listener4 = owner.listener
                    if (listener4 != null) {
                        listener4.onPaymentButtonClicked(wrapper, payload5)
                    }
                }
                return
            }
            // Applied promo: asks the holder's listener for the popup carried by the data,
            // together with its current state.
            12 -> {
                val a2 = this.owner as CartPromoViewHolder
                val q1 = this.payload as CartPromoAppliedData
                a2.listener.onPopupRequested(q1.popupObject, q1.state)
                return
            }
            // Promo view: the renderer redraws the given promo data, which may be null.
            13 -> {
                val owner = this.owner as PromoViewRenderer
                val payload = this.payload as PromoVHData?
                owner.renderPromo(payload)
                return
            }
            // The row is looked up by the holder's adapter position at click time, so it follows
            // the item even after rows have moved. The listener is skipped when getItemAt returns
            // null or the adapter has no item listener.
            14 -> {
                val c = this.owner as OrderHistoryAdapter
                val q2 = this.payload as OrderHistoryViewHolder
                val itemAt = c.getItemAt(q2.getAdapterPosition())
                if (itemAt != null) {
                    val itemListener = c.itemListener
                    if (itemListener != null) {
                        // The position is read again here, and this second value is the one passed
                        // to the listener along with the item.
                        val adapterPosition = q2.getAdapterPosition()
                        itemAt.ratingNowSnippetData?.button
                        itemListener.onItemClicked(adapterPosition, itemAt)
                    }
                }
                return
            }
            // Support tap on the order summary: both tracking calls always run first, using the
            // activity's order and tracking fields.
            15 -> {
                val owner = this.owner as OrderSummaryActivity
                val payload = this.payload as ActionItemData?
                OrderSummaryActivity.trackClickEvent(owner.orderId, owner.deliveryMode, "support")
                CrystalJumboTracker.trackSupportClick(
                    trackerName = owner.trackerName,
                    orderId = owner.orderId,
                    deliveryMode = owner.deliveryMode,
                    clickstreamPayload = owner.clickstreamPayload,
                    orderStatusPosition = owner.orderStatusPosition,
                    biValue = owner.biValue,
                    sectionBody = "Order Details",
                    actType = "",
                    actName = "",
                    actCommand = ""
                )
                // With a payload, its action is resolved under the crystal flow type. Without one,
                // a chat is opened for this order with the source "order_summary".
                if (payload != null) {
                    ActionItemResolver.resolve(
                        payload,
                        owner,
                        null,
                        null,
                        null,
                        FLOW_TYPE.FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER
                    )
                } else {
                    UnifiedChatHelper.openChat(
                        context = owner,
                        headerString = null,
                        chatSource = "order_summary",
                        orderId = owner.orderId
                    )
                }
                return
            }
            // Post order cart: the presenter receives the button, then its click action with a
            // null second argument.
            16 -> {
                val owner = this.owner as POCFragment
                val payload = this.payload as ButtonData
                owner.getPresenter().onButtonClicked(payload)
                owner.getPresenter().onClickAction(payload.clickAction, null)
                return
            }
            // Search tab icon: a "dismiss_page" action closes the screen through a back press
            // instead of being resolved. Any other non-null click action goes to
            // ActionItemResolver together with the fragment's current activity.
            17 -> {
                val data5 = this.owner as IconData
                val m = this.payload as AutoSuggestionTabsFragment
                var actionType = data5.clickAction?.actionType
                if (actionType == null) {
                    // extra is never set in this branch, so actionType stays null when the click
                    // action has none, and the else path is taken.
                    actionType = extra as String?
                }
                if (actionType == "dismiss_page") {
                    val activity3 = m.activity
                    if (activity3 != null) {
                        activity3.onBackPressed()
                    }
                } else {
                    val clickAction4 = data5.clickAction
                    if (clickAction4 != null) {
                        ActionItemResolver.resolve(clickAction4, m.activity)
                    }
                }
                return
            }
            // TV show detail: the payload share data is handed to the activity's static share
            // handler together with the activity.
            18 -> {
                val owner = this.owner as TvShowDetailActivity
                TvShowDetailActivity.onShareClicked(owner, this.payload as ShareData)
                return
            }
            19 -> {
                // takeIf returns the fragment only while it is added, so a detached fragment skips
                // the whole action.
                val customisationFragment = (this.owner as GiftCardCustomisationFragment).takeIf { it.isAdded }
                val payload = this.payload as ButtonData
                if (customisationFragment != null) {
                    val activity4 = customisationFragment.activity
                    if (activity4 != null) {
                        // extra holds the activity only when it is neither finishing nor
                        // destroyed, and serves as the flag for the check that follows.
                        if (!activity4.isFinishing and !activity4.isDestroyed) {
                            extra = activity4
                        }
                        if (extra != null) {
                            val clickAction5 = payload.clickAction
                            if (clickAction5 != null) {
                                ActionItemResolver.resolve(
                                    clickAction5,
                                    activity4,
                                    flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
                                )
                                // Tracking runs only after a successful resolve call, so a button
                                // without a click action is neither resolved nor tracked.
                                UiKitTracker.trackAction(payload, "tap", null, null, null)
                            }
                        }
                    }
                }
                return
            }
            // Selfie capture: the view, its image capture use case and the clicked view are handed
            // to a static helper on SelfieValidationView.
            20 -> {
                SelfieValidationView.de(
                    this.owner as SelfieValidationView,
                    this.payload as ImageCapture,
                    it
                )
                return
            }
            // Location choice: when a location listener exists it is always called. It receives
            // the primary action's click action, or null when there is no primary action.
            21 -> {
                val a3 = this.owner as CartLocationFragment
                val payload6 = this.payload as CartLocationData
                val c2 = a3.locationListener
                if (c2 != null) {
                    val primaryaction = payload6.primaryaction
                    if (primaryaction != null) {
                        data = primaryaction.clickAction
                        extra = data
                    }
                    c2.onLocationSelected(data)
                }
                return
            }
            // Rating: the payload action goes unchanged to the handler's click handler.
            22 -> {
                val owner = this.owner as RatingActionHandler
                val payload = this.payload as ActionItemData
                owner.clickHandler.onAction(payload)
                return
            }
            // Scratch card bottom button: tracking and dispatch happen only when the button has a
            // click action. Dispatch further requires a live activity and a click action handler
            // registered for that activity's current tag. With no handler, the click is tracked
            // but triggers no action.
            23 -> {
                val data6 = this.owner as DetailedScratchCardData.BottomContainerData
                val a4 = this.payload as DetailedScratchCardActivity
                val clickAction6 = data6.button?.clickAction
                if (clickAction6 != null) {
                    AtomicLibInit.providers?.uiProvider()?.trackButtonClick(data6.button)
                    var instance: DetailedScratchCardActivity? = null
                    if (!a4.isFinishing and !a4.isDestroyed) {
                        instance = a4
                    }
                    if (instance != null) {
                        val currentTag = a4.getCurrentTag()
                        val commonsClickActionHandler = CommonsConfigRegistry.getClickActionHandler(currentTag)
                        if (commonsClickActionHandler != null) {
                            commonsClickActionHandler.performAction(
                                clickAction6,
                                instance,
                                flowType = FLOW_TYPE.FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER
                            )
                        }
                    }
                }
                return
            }
            // Photo pick: records the chosen model's id as the selected tag, sets the model state
            // to 4 and finishes the host activity. A null model leaves the selected tag null. A
            // null listener does nothing. The listener must be a PhotosViewModelFactory whose
            // holder's host is a PhotosHostActivity, or the casts throw.
            24 -> {
                val owner = this.owner as PhotosListener?
                val payload = this.payload as PhotosViewHolder
                owner?.let { aVar ->
                    payload.model?.let {
                        s = it.id
                        extra = s
                    }
                    val h = (aVar as PhotosViewModelFactory).viewModelHolder
                    val photosModel = h.photosModel
                    photosModel.selectedTag = s
                    photosModel.state = 4
                    (h.host as PhotosHostActivity).activity.finish()
                }
                return
            }
            25 -> {
                val m26 = this.owner as MessageFeedbackFragment
                val payload7 = this.payload as ButtonData
                m26.handleClickAction(payload7.clickAction)
                return
            }
            // Feedback rating: the click is ignored unless the view is interactive. Tapping an
            // unselected item clears every item and then selects the tapped one, so at most one
            // item stays selected. Tapping the item that is already selected leaves it selected.
            26 -> {
                val owner = this.owner as FeedbackRateView
                val payload = this.payload as FeedbackRatingViewData
                if (owner.isInteractive) {
                    // The haptic helper is created on first use.
                    if (ChatHapticHelper.instance == null) {
                        ChatHapticHelper.instance = ChatHapticHelper()
                    }
                    ChatHapticHelper.instance?.performHaptic(it, 0.7f, 0.2f, 0.1f)
                    ChatUiHelper.animateTap(it)
                    if (!payload.selected) {
                        val feedbackItems = owner.feedbackItems
                        if (feedbackItems != null) {
                            val feedbackRatingViewData = feedbackItems.iterator()
                            while (feedbackRatingViewData.hasNext()) {
                                feedbackRatingViewData.next().selected = false
                            }
                        }
                        payload.selected = !payload.selected
                    }
                    // The listener hears about every interactive tap, including a repeat tap on
                    // the selected item.
                    val listener5 = owner.listener
                    if (listener5 != null) {
                        listener5.onItemSelected(payload)
                    }
                    val feedbackItems2 = owner.feedbackItems
                    if (feedbackItems2 != null) {
                        val feedbackRatingViewData2 = feedbackItems2.iterator()
                        var i = 0
                        // Items and child views are matched by position: item i draws into child
                        // i, and a child that is not an ImageView is skipped. For example, with
                        // three items where the second is selected, child 1 gets selectedData and
                        // children 0 and 2 get unSelectedData.
                        for (item in feedbackRatingViewData2) {
                            val index = i + 1
                            val feedbackRatingViewData3 = item
                            val childAt = owner.getChildAt(i)
                            val imageView: ImageView? = childAt as? ImageView
                            if (imageView != null) {
                                imageView.setImageData(
                                    if (feedbackRatingViewData3.selected) feedbackRatingViewData3.selectedData else feedbackRatingViewData3.unSelectedData
                                )
                            }
                            i = index
                        }
                    }
                }
                return
            }
            // Dining pay status: the repository first updates the bottom button to the container's
            // button, which is null when the container is null. It then handles that button's
            // click action, again null when either is missing.
            27 -> {
                val owner = this.owner as ZPayDiningStatusFragment
                val m27 = this.payload as ZPayDiningStatusPageBottomContainer?
                val paymentStatusRepository = owner.paymentStatusRepository
                if (paymentStatusRepository != null) {
                    paymentStatusRepository.updateBottomButton(m27?.button)
                }
                val paymentStatusRepository2 = owner.paymentStatusRepository
                if (paymentStatusRepository2 != null) {
                    val clickAction = if (m27 != null && m27.button != null) m27.button?.clickAction else null
                    paymentStatusRepository2.handleAction(clickAction, null)
                }
                return
            }
            // Pay cart amount: the typed amount is compared with the title text already shown.
            // When they match, the bottom container's click action runs. Otherwise the button's
            // action runs with the new amount as input text.
            28 -> {
                val m28 = this.owner as ZomatoPayV3CartFragment
                val payload = this.payload as ButtonData?
                it.performHapticFeedback(3)
                val zTextInputField = m28.binding.inputField.zTextInputField
                val editText = if (zTextInputField != null) zTextInputField.editText else null
                // Commas are removed so that a formatted amount such as "1,250" is compared and
                // sent as "1250".
                val s2 = (if (editText != null) editText.text else null).toString().replace(",", "", false)
                val inputTextDataType4 = m28.viewModel.cartUpdateLD.value
                val titleText = inputTextDataType4?.middleContainer?.inputData?.titleData?.text
                if (titleText.toString() == s2) {
                    m28.viewModel.performAction(
                        m28.viewModel.cartUpdateLD.value?.bottomContainer?.bottomClickAction
                    )
                } else {
                    m28.viewModel.performAction(
                        payload?.clickAction,
                        inputText = s2
                    )
                    // Only this path, where a changed amount is submitted, tracks the button
                    // click.
                    val uiProvider2 = d_2.u_2?.uiProvider()
                    if (uiProvider2 != null) {
                        uiProvider2.trackButtonClick(payload)
                    }
                }
                return
            }
            else -> {
                // Hand cricket reward: every kind without a case of its own is handled here.
                val owner = this.owner as HCRewardsFragment
                val payload = this.payload as HCRewardState2Data
                // The center image action is handled only while the fragment is added and its
                // activity is neither finishing nor destroyed.
                if ((if (!owner.isAdded) null else owner) != null) {
                    val activity5 = owner.activity
                    val instance = if (activity5 != null && !activity5.isFinishing and !activity5.isDestroyed) {
                        activity5
                    } else {
                        null
                    }
                    if (instance != null) {
                        val centerImage = payload.centerImage
                        HCRewardsFragment.handleCenterImageAction(owner, if (centerImage != null) centerImage.clickAction else null)
                    }
                }
                // The tap is tracked in every case, even when the fragment is detached or
                // centerImage is null.
                UiKitTracker.trackAction(payload.centerImage, "tap", null, null, null)
            }
        }
    }
}
