/*
 * Routes every tap from many unrelated screens through one listener: the creator supplies a target
 * object and an integer action id, and onClick switches on that id, casts the target to the class
 * the id expects and runs that screen's logic. Each branch stands alone and keeps no state in the
 * listener; whatever it reads or changes (view models, listeners, data models, check boxes,
 * dialogs) lives on the target. The id and the target must be paired correctly when the listener
 * is built, because the cast happens only at click time. Only id 7 makes a network request, which
 * posts a favourite toggle and hands the result to an upload callback; any id not matched by a
 * branch is handled as a read-receipts back press.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.google.android.play.core.appupdate.d_2
import com.library.zomato.commonskit.CommonsKitHelper
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.JumboCartEvents
import com.library.zomato.ordering.api.OrderApi
import com.library.zomato.ordering.data.ZTab
import com.library.zomato.ordering.nitro.cart.recyclerview.SpecialInstructionsBottomSheet
import com.library.zomato.ordering.offerwall.view.PromoFragmentV2
import com.library.zomato.ordering.order.ordersummary.OrderSummaryActivity
import com.library.zomato.ordering.order.ordersummary.OrderSummaryAdapter
import com.library.zomato.ordering.order.ordersummary.OrderSummaryView
import com.library.zomato.ordering.order.ordersummary.data.YourOrderData
import com.library.zomato.ordering.orderscheduling.OrderSchedulingTabFragment
import com.library.zomato.ordering.personaldetails.PersonalDetailsFragment
import com.library.zomato.ordering.preferences.view.UserPreferenceBottomSheetFragment
import com.library.zomato.ordering.upload.OrderUploadCallback
import com.library.zomato.ordering.upload.OrderUploadManager
import com.library.zomato.ordering.uikit.UiKitTracker
import com.library.zomato.ordering.utils.ZUtil
import com.library.zomato.ordering.views.ClearCartBottomSheet
import com.library.zomato.ordering.views.TabularBottomSheet
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1Activity
import com.pinelabs.pineperks.screens.activities.MinKYCWebView
import com.pinelabs.pineperks.screens.activities.SelfieValidationView
import com.zomato.android.zcommons.aerobar.AeroBarView
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.dateRangePicker.DateRangePickerFragment
import com.zomato.android.zcommons.genericForm.BaseGenericFormActivity
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.android.zcommons.genericsnippetslist.GenericSnippetDialogFragment
import com.zomato.android.zcommons.init.ZCommonsInit
import com.zomato.android.zcommons.location.CartLocationFragment
import com.zomato.android.zcommons.loginless.UserLoggedInAction
import com.zomato.android.zcommons.otpBottomSheet.BaseOTPBottomSheet
import com.zomato.android.zcommons.otpBottomSheet.OtpBottomSheetActionListener
import com.zomato.android.zcommons.utils.ActionResolverUtils
import com.zomato.android.zcommons.zStories.ZStoryFragmentType1
import com.zomato.android.zcommons.zStories.ZStoryFragmentType6
import com.zomato.chatsdk.activities.AudioInputBottomSheetChatSDKFragment
import com.zomato.chatsdk.activities.ChatSdkShareLocationActivity
import com.zomato.chatsdk.activities.NewTicketActivity
import com.zomato.chatsdk.activities.fragments.ItemSelectionV2Fragment
import com.zomato.chatsdk.activities.fragments.ReadReceiptsFragment
import com.zomato.chatsdk.chatcorekit.tracking.ChatAnalyticsTracker
import com.zomato.chatsdk.chatuikit.helpers.ChatUiHelper
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.KeyboardHelper
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.restaurantkit.newRestaurant.uploadManager.manager.UploadManager
import com.zomato.ui.android.countrychooser.CountryChooserActivity
import com.zomato.ui.android.sexyadapter.SexyAdapter
import com.zomato.ui.atomiclib.data.CustomRecyclerViewData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.init.providers.UiProvider.ActionProviderHelper
import okhttp3.FormBody
import org.json.JSONObject

/**
 * target is typed Any so one class can serve every screen, and actionId alone decides which cast
 * and branch run on each click; both are fixed for the listener's lifetime.
 */
class DispatchClickListener(val target: Any, val actionId: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val id = actionId
        when (id) {
            0 -> {
                val target = target as ItemInfoViewHolder
                /* Toggle the expansion state of the nutritional info, notify the listener and
                then update the UI */
                target.nutritionalInfo?.apply {
                    currentlyExpanded = currentlyExpanded.not()
                }
                // The flag was flipped just above, so the listener receives the new state; a
                // collapsed section (false) reports true together with its snippet position.
                target.listener?.onNutritionExpandChanged(
                    target.nutritionalInfo?.nutritionSnippetPosition,
                    target.nutritionalInfo?.currentlyExpanded!!
                )
                // The UI is updated with the same flipped value the listener was given, so the
                // view and the listener agree on the state.
                target.updateExpandedState(target.nutritionalInfo?.currentlyExpanded!!, true)
            }

            1 -> {
                val target: PromoTicketViewHolder = this.target as PromoTicketViewHolder
                val it = target.promoTicket
                // A click on a ticket with no promo data does nothing; only a non-null ticket
                // reaches the listener.
                if (it != null) {
                    target.listener?.onPromoClicked(it)
                }
            }

            2 -> {
                val target: SavingsViewHolder = this.target as SavingsViewHolder
                // The click is recorded as a "tap" on the bottom button before the listener runs,
                // and the remaining tracking arguments are left null.
                UiKitTracker.trackBottomButtonClick(
                    target.savingsItem?.bottomButtonData,
                    "tap",
                    null,
                    null,
                    null
                )
                target.listener?.onBottomButtonClicked(
                    target.savingsItem?.bottomButtonData
                )
            }

            3 -> {
                val target: RowViewHolder = this.target as RowViewHolder
                // The row reports its own stored selectedIndex rather than a position computed
                // from the clicked view.
                target.listener?.onRowSelected(target.selectedIndex)
            }

            4 -> {
                (target as SpecialInstructionsBottomSheet).activity?.onBackPressed()
            }

            5 -> {
                val fragment = target as PromoFragmentV2
                // Both conditions must hold: the view model must allow applying a code, and the
                // field must hold text. TextUtils.isEmpty treats null as empty, so a missing field
                // also blocks the apply.
                if (fragment.viewModel.isPromoApplyAllowed && !TextUtils.isEmpty(fragment.promoEditText?.text)) {
                    // The keyboard is hidden before the code is submitted, so it is out of the way
                    // when the view model reacts to the entry.
                    KeyboardHelper.hideKeyboard(fragment.activity)
                    fragment.viewModel.onPromoCodeEntered(fragment.promoEditText?.text ?: "")
                }
            }

            6 -> {
                val activity = target as OrderSummaryActivity
                val fragment = activity.presenter
                // Reordering needs a presenter, a live view behind its weak reference, and a tab
                // with a non-zero restaurant id and a non-null tab id; if any of these is missing,
                // no reorder request is sent.
                if (fragment != null) {
                    val viewWeakReference = fragment.viewRef
                    if (viewWeakReference != null && viewWeakReference.get() != null) {
                        val viewPresenter = viewWeakReference.get() as OrderSummaryView
                        val tab = fragment.zTab
                        if (tab != null
                            && tab.restaurant != null
                            && tab.restaurant.id != 0
                            && tab.id != null
                        ) {
                            val resId = tab.restaurant.id
                            val orderId = tab.id
                            // The view receives the restaurant id under "res_id" and the order id
                            // under "order_id".
                            val bundle = Bundle()
                            bundle.putInt("res_id", resId)
                            bundle.putString("order_id", orderId)
                            if (viewWeakReference.get() != null) {
                                viewPresenter.onReorderRequested(bundle)
                            }
                        }
                    }
                    // This runs whenever a presenter exists, even when a checked condition blocked
                    // the reorder; for example, a tab whose restaurant id is 0 sends no reorder
                    // but still records the "reorder_button" click.
                    OrderSummaryActivity.trackButtonClick(activity.orderId, activity.source, "reorder_button")
                }
            }

            7 -> {
                val target: OrderSummaryAdapter = this.target as OrderSummaryAdapter
                val listener = target.listener
                if (listener != null) {
                    // A non-empty stored access token counts as logged in. Without one, the else
                    // branch starts the login flow with the add-favourite action instead of
                    // sending a request.
                    if (!TextUtils.isEmpty(
                            BasePreferencesManager.getString(
                                "access_token",
                                ""
                            )
                        )
                    ) {
                        val favoriteListener = listener as OrderSummaryActivity.FavoriteListener
                        val activity = favoriteListener.activity
                        // Without a network connection, nothing is sent and a no-internet toast is
                        // shown.
                        if (NetworkUtils.isNetworkAvailable(activity)) {
                            (activity.recyclerView.adapter as OrderSummaryAdapter).showLoading()
                            val presenter = activity.presenter
                            // The presenter is registered with the restaurant upload manager
                            // before the request goes out, while the start notifications below go
                            // to the order upload manager's listeners.
                            UploadManager.getInstance().addListener(presenter)
                            val uploadManager = OrderUploadManager.getInstance()
                            val orderId = presenter.zTab.id
                            // The action inverts the current state: 1 asks to mark the tab as a
                            // favourite, 0 asks to remove it.
                            val action = if (!presenter.zTab.isFavorite) 1 else 0
                            val tab = presenter.zTab
                            // Notify the registered upload listeners that the favourite request has started
                            for (uploadListener in uploadManager.listeners) {
                                if (uploadListener == null) {
                                    continue
                                }
                                // Each non-null listener is told that an upload began, using one
                                // of two event codes chosen by the action and an id of 0.
                                uploadListener.onUploadStarted(if (action == 1) 1701 else 1702, 0, null)
                            }
                            // The values are packed into an array and read back out with casts, so
                            // the tab id must be a String and the action an Int here.
                            val parameters: Array<Any?> = arrayOf(orderId, action, tab)
                            val tabId = parameters[0] as String
                            val eventTypeAnalytics = if ((parameters[1] as Int) == 1) 1701 else 1702
                            val tab_1 = parameters[2] as ZTab?
                            val actionAnalytics = if ((parameters[1] as Int) == 1) "set" else "unset"
                            val analyticsDataPair: Array<Any?> =
                                arrayOf("failed", ResourceUtils.getString(R.string.could_not_connect), false)
                            var formBody: FormBody = FormBody.Builder()
                                .add("tab_id", tabId)
                                .add("action", actionAnalytics)
                                .build()
                            val headers = NetworkUtils.getDefaultHeaders()
                            // The request is posted with the stored app id and the default network
                            // headers, and it is enqueued asynchronously, so the code below runs
                            // before any response arrives.
                            CommonsKitHelper.getApi<OrderApi>(OrderApi::class.java)
                                .postFavorite(BasePreferencesManager.getString("app_id", ""), headers, formBody)
                                .enqueue(
                                    OrderUploadCallback(
                                        uploadManager,
                                        analyticsDataPair,
                                        tab_1,
                                        tabId,
                                        eventTypeAnalytics
                                    )
                                )
                            val recyclerView = activity.recyclerView
                            if (recyclerView != null && recyclerView.adapter is OrderSummaryAdapter) {
                                val adapter = activity.recyclerView.adapter as SexyAdapter
                                val data = adapter.items
                                if (data != null) {
                                    // The scan stops at the first item of type 4 that is a
                                    // YourOrderData, so at most one analytics event is logged per
                                    // click.
                                    for (i in 0 until data.size) {
                                        val itemData = data[i] as CustomRecyclerViewData?
                                        if (itemData != null && itemData.getType() == 4 && itemData is YourOrderData) {
                                            val builder = JumboCartEvents.EventBuilder()
                                            builder.eventName = "order_mark_as_favorite_tapped"
                                            // The logged value is the item's isFavorite at the
                                            // moment of the click, since the request is still
                                            // pending.
                                            builder.value = itemData.isFavorite.toString()
                                            Jumbo.trackEvent(builder.build())
                                            break
                                        }
                                    }
                                }
                            }
                        } else {
                            Toast.makeText(
                                activity,
                                ResourceUtils.getString(R.string.emptycases_no_internet),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    } else {
                        val action = UserLoggedInAction.ADD_FAVORITE
                        ZUtil.startLoginFlow((listener as OrderSummaryActivity.FavoriteListener).activity, action)
                    }
                }
            }

            // The list scrolls to the tapped slot's layout position, found through the view holder
            // of the clicked view; if the view is null or its parent is not a RecyclerView, -1 is
            // passed.
            8 -> (target as OrderSchedulingTabFragment).rvTimeSlots.smoothScrollToPosition(v?.let { (it.parent as? RecyclerView)?.getChildViewHolder(it) }?.layoutPosition ?: -1)
            9 -> {
                val target: PersonalDetailsFragment = this.target as PersonalDetailsFragment
                // The country chooser opens for a result with request code 1037, so its choice
                // comes back through the fragment's onActivityResult under that code.
                target.startActivityForResult(
                    Intent(target.activity, CountryChooserActivity::class.java),
                    1037
                )
            }

            10 -> {
                val fragment = target as UserPreferenceBottomSheetFragment
                // The view model is told that the dismissal came from "cross" before the sheet
                // closes, while the view model is still reachable.
                fragment.viewModel?.handleDismiss("cross")
                fragment.dismiss()
            }

            11 -> (target as ClearCartBottomSheet).dismiss()
            12 -> (target as TabularBottomSheet).dismiss()
            // Both the video player and the web view branches delegate to static handlers on their
            // classes; the web view handler also receives the clicked view.
            13 -> FullScreenVideoPlayer1Activity.onViewClicked(target as FullScreenVideoPlayer1Activity)
            14 -> MinKYCWebView.onViewClicked(target as MinKYCWebView, v)
            15 -> {
                val listener = target as SelfieValidationView.ClickListener
                // The selfie captured by the activity is read back from it and passed straight to
                // validation.
                SelfieValidationView.validateSelfie(
                    listener.activity,
                    SelfieValidationView.getCapturedSelfie(listener.activity)
                )
            }

            16 -> {
                val aeroBarView = target as AeroBarView
                // The bar is reset on every click, but the clear-all work below runs only when it
                // is not loading.
                aeroBarView.resetAll()
                if (!aeroBarView.isLoading) {
                    aeroBarView.setClearing(true)
                    val items = aeroBarView.cardData?.items
                    if (items != null) {
                        for (item in items) {
                            // Each item on the card is tracked with "clear_all" before the
                            // listener is asked to clear.
                            aeroBarView.aeroBarTracker.trackItem(item, "clear_all")
                        }
                    }
                    // A missing resID becomes an empty string, so the list keeps one entry per
                    // item; for example, three items with a null in the middle give [id1, "", id3]
                    // and a count of 3.
                    val resIds = aeroBarView.cardData?.items?.map { it.resID ?: "" }
                    aeroBarView.cardData?.aeroBarClickListener?.onClearAll(
                        resIds,
                        aeroBarView.cardData?.items?.size ?: 0,
                        AeroBarView.Callback(aeroBarView)
                    )
                }
            }

            17 -> {
                val target = target as DateRangePickerFragment
                val viewModel = target.viewModel
                // The listener is held weakly on the view model; if it has been collected, the
                // clear does nothing.
                viewModel.listenerReference.get()?.onDateRangeCleared()
            }

            18 -> {
                val checkBox = (target as BaseGenericFormActivity).checkBox
                if (checkBox != null) {
                    // The form's checkbox flips only when the form has one.
                    checkBox.isChecked = !checkBox.isChecked
                }
            }

            19 -> {
                val formBottomSheet = target as GenericFormBottomSheet
                var actionHandled = false
                val viewModel = formBottomSheet.viewModel
                // The secondary bottom button's action runs only when the view model, the sheet
                // data, the second button and its click action all exist; otherwise the sheet
                // dismisses if there is no activity.
                if (viewModel != null) {
                    val data = viewModel.getBottomSheetData
                    if (data != null) {
                        val button = data.bottomButton2
                        if (button != null) {
                            val action = button.clickAction
                            if (action != null) {
                                // Performing the button through the UI provider is skipped when no
                                // provider is available, but the action itself is still handled
                                // below.
                                val provider = d_2.u_2?.provideUiProvider()
                                if (provider != null) {
                                    ActionProviderHelper.performAction(
                                        provider,
                                        formBottomSheet.viewModel?.getBottomSheetData?.bottomButton2,
                                        null,
                                        14
                                    )
                                }
                                // The flags are set before handleAction, so the handler sees that
                                // the secondary button was used and that no progress is shown.
                                formBottomSheet.useSecondaryButton = true
                                formBottomSheet.showProgress = false
                                formBottomSheet.handleAction(action)
                                actionHandled = true
                            }
                        }
                    }
                }
                if (!actionHandled) {
                    formBottomSheet.dismissIfNoActivity()
                }
            }

            20 -> {
                val genericSnippetDialogFragment = target as GenericSnippetDialogFragment
                var needTrackClick = false
                val footer = genericSnippetDialogFragment.dialogData?.footer
                if (footer != null) {
                    val bottomButton = footer.bottomButton
                    if (bottomButton != null) {
                        // Click tracking runs only when the footer has a bottom button that has
                        // not turned off click tracking.
                        if (!bottomButton.disableClickTracking()) {
                            needTrackClick = true
                        }
                    }
                }
                if (needTrackClick) {
                    val provider = d_2.u_2?.provideUiProvider()
                    if (provider != null) {
                        ActionProviderHelper.performAction(
                            provider,
                            genericSnippetDialogFragment.dialogData?.footer?.bottomButton,
                            null,
                            14
                        )
                    }
                }
                // A "dismiss" action type closes the dialog directly; any other type, including a
                // missing action, is passed to the listener as the raw click action.
                if ("dismiss" == genericSnippetDialogFragment.dialogData?.footer?.bottomButton?.clickAction?.actionType) {
                    genericSnippetDialogFragment.dismiss()
                } else {
                    genericSnippetDialogFragment.listener?.onAction(
                        genericSnippetDialogFragment.dialogData?.footer?.bottomButton?.clickAction
                    )
                }
            }

            21 -> {
                val target: CartLocationFragment = this.target as CartLocationFragment
                var tracked = false
                val clickAction = target.cartLocationData?.bottomCheckboxContainer
                    ?.titleData?.suffixIcon?.clickAction
                // When the checkbox title has a suffix icon with an action, the listener receives
                // it and the icon is performed through the UI provider.
                if (clickAction != null) {
                    target.listener?.onSuffixClicked(clickAction)
                    val uiProvider = d_2.u_2?.provideUiProvider()
                    if (uiProvider != null) {
                        ActionProviderHelper.performAction(
                            uiProvider,
                            target.cartLocationData?.bottomCheckboxContainer?.titleData?.suffixIcon,
                            null,
                            14
                        )
                        tracked = true
                    }
                }
                // The checkbox flips whenever the provider step did not run, which includes having
                // no suffix action and having no UI provider.
                if (!tracked) {
                    target.checkBox.isChecked = !target.checkBox.isChecked
                }
            }

            22 -> {
                val bottomSheet = target as BaseOTPBottomSheet
                val uiProvider = AtomicLibInit.providers?.provideUiProvider()
                if (uiProvider != null) {
                    // The bottom button is performed through the UI provider before its action is
                    // resolved; a null provider skips only this step.
                    ActionProviderHelper.performAction(
                        uiProvider,
                        bottomSheet.otpData?.bottomButton?.buttonData,
                        null,
                        14
                    )
                }
                val clickAction = bottomSheet.otpData?.bottomButton?.buttonData?.clickAction
                if (clickAction != null) {
                    // Only API-call actions get a request body; other action types are resolved
                    // unchanged.
                    val actionData = clickAction.actionData as? ApiCallActionData

                    if (actionData != null) {
                        // The view model is initialised before the request body is written.
                        bottomSheet.initViewModel()
                        val otp = bottomSheet.otpEditText.text.toString()
                        val hash = bottomSheet.otpData?.postParams
                        // A LinkedHashMap keeps "otp" before "hash" in the JSON; for example, text
                        // 1234 and hash abc give {"otp":"1234","hash":"abc"}.
                        val params = LinkedHashMap<String, String?>()
                        params["otp"] = otp
                        params["hash"] = hash
                        // The body is written onto the action data itself, so the resolver below
                        // sends it with the request.
                        actionData.postBody = JSONObject(params).toString()
                    }

                    // The action is resolved only while the sheet has a context; a detached sheet
                    // skips resolution even though the body was already set.
                    bottomSheet.context?.let {
                        ActionResolverUtils.resolveAction(
                            ZCommonsInit.communicator.currentCityName,
                            clickAction,
                            null,
                            OtpBottomSheetActionListener(bottomSheet),
                            it,
                            FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER,
                            916
                        )
                    }
                }
            }

            23 -> {
                val fragment = target as ZStoryFragmentType1
                // Pausing sets both flags and cancels the progress animation, so the story stops
                // advancing on a tap.
                fragment.isPaused = true
                fragment.isRunning = false
                fragment.progressAnimator?.cancel()
            }

            24 -> {
                val fragment = target as ZStoryFragmentType6
                fragment.onTap()
            }

            25 -> {
                val fragment = target as AudioInputBottomSheetChatSDKFragment
                // Recording stops only when a snippet interaction is set.
                fragment.snippetInteraction?.stopRecording()
            }

            26 -> {
                val activity = target as ChatSdkShareLocationActivity
                // The back press comes first, then the keyboard is hidden and the back event is
                // recorded.
                activity.onBackPressed()
                ChatUiHelper.hideKeyboard(activity, activity)
                ChatAnalyticsTracker.trackEvent("LOCATION_ON_BACK_PRESSED", null, null, null, 30)
            }

            27 -> {
                val activity1 = target as NewTicketActivity
                // The click is recorded and the keyboard hidden before the view model submits the
                // ticket.
                ChatAnalyticsTracker.trackEvent("TICKET_PAGE_RIGHT_BUTTON_CLICKED", null, null, null, 30)
                ChatUiHelper.hideKeyboard(activity1, activity1)
                activity1.viewModel?.submitTicket()
            }

            28 -> {
                val fragment1 = target as ItemSelectionV2Fragment
                ChatAnalyticsTracker.trackEvent("ITEM_SELECTION_V2_ON_BACK_PRESSED", null, null, null, 30)
                // The back event is recorded before the fragment closes.
                ChatUiHelper.closeFragment(fragment1)
            }

            else -> {
                val fragment2 = target as ReadReceiptsFragment
                // The back press goes to the host activity only when it is an AppCompatActivity;
                // otherwise nothing happens.
                val activity2 = fragment2.activity as? AppCompatActivity
                activity2?.onBackPressed()
            }
        }
    }
}
