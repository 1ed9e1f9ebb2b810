/*
 * Routes LiveData emissions to many different screens, view holders and view models through one
 * Observer class. The constructor's caseId picks a branch of onChanged, and that branch casts
 * target to the type it expects. Each branch casts the emitted value to its own type, then updates
 * views, forwards the value to a companion or static handler, or finishes an activity. Nothing is
 * stored between calls except the two constructor values. Whoever creates an instance must pair
 * caseId with a matching target and LiveData value type, because a mismatch fails at the cast. Any
 * caseId outside 0 to 28 falls to the last branch, which expects a SaveSharedAddressActivity.
 */
package com.library.zomato.ordering.menucart.views

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.library.zomato.commonskit.phoneverification.model.VerifyPhoneResponse
import com.library.zomato.ordering.menucart.rv.data.MenuFabData
import com.library.zomato.ordering.menucart.viewmodels.MenuSearchViewModelImpl
import com.library.zomato.ordering.newpromos.repo.model.SelectedOfferModel
import com.library.zomato.ordering.newpromos.view.PromoActivity
import com.library.zomato.ordering.order.CheckPhoneVerificationFragment
import com.library.zomato.ordering.orderForSomeOne.view.OrderForSomeOneFragment
import com.library.zomato.ordering.personaldetails.PersonalDetailsActivity
import com.library.zomato.ordering.personaldetails.PersonalDetailsFragment
import com.library.zomato.ordering.searchv14.AutoSuggestionV14Fragment
import com.library.zomato.ordering.searchv14.SearchV14Activity
import com.library.zomato.ordering.searchv14.SearchV14Fragment
import com.library.zomato.ordering.searchv14.view.AutoSuggestionTabsFragment
import com.library.zomato.ordering.searchv14.view.AutoSuggestionTabsListener
import com.library.zomato.ordering.searchv14.view.AutoSuggestionTabsPagerAdapter
import com.library.zomato.ordering.searchv14.viewmodels.AutoSuggestViewModel
import com.library.zomato.ordering.smartmenu.SmartMenuFragment
import com.library.zomato.ordering.utils.ZUtil
import com.library.zomato.ordering.watch.fullScreenVideoPlayer2.FullScreenVideoPlayer2Activity
import com.library.zomato.ordering.zomatoAwards.ZomatoAwardsFragment
import com.library.zomato.ordering.zomatoGiftCards.balancePage.view.GiftCardBalanceFragment
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.ui.GiftCardOrderSummaryFragment
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.ui.GiftCartFragment
import com.zomato.android.zcommons.aerobar.AeroBarHelper
import com.zomato.android.zcommons.genericForm.BaseGenericFormActivity
import com.zomato.android.zcommons.genericbottomsheet.BaseGenericBottomSheet
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheetData
import com.zomato.android.zcommons.genericlisting.view.GenericListingFragment
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.refreshAction.data.RefreshTrBookingPageActionData
import com.zomato.android.zcommons.tabbed.home.base.BaseAppCompactActivity
import com.zomato.android.zcommons.search.data.SearchEventData
import com.zomato.chatsdk.activities.fragments.ReadReceiptsFragment
import com.zomato.chatsdk.chatcorekit.mqtt.ZMqttEvent
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreApiStatus
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.chatsdk.chatcorekit.network.response.ReadReceiptsResponse
import com.zomato.chatsdk.chatcorekit.utils.ChatCoreUtils
import com.zomato.chatsdk.chatuikit.data.OwnerData
import com.zomato.chatsdk.chatuikit.data.OwnerType
import com.zomato.chatsdk.chatuikit.data.ParticipantInfoItemData
import com.zomato.chatsdk.chatuikit.helpers.formatReadDate
import com.zomato.chatsdk.chatuikit.helpers.formatReadTime
import com.zomato.chatsdk.utils.ChatSdkConfigs
import com.zomato.chatsdk.utils.ChatUtils
import com.zomato.chatsdk.viewmodels.CallbackActivityVM
import com.zomato.commons.common.CommonsResult
import com.zomato.commons.events.CommonsEvent
import com.zomato.commons.helpers.KeyboardHelper
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource
import com.zomato.crystal.data.CrystalResponseV2
import com.zomato.crystal.view.CrystalFragmentV2
import com.zomato.crystal.view.CrystalTopFragmentV2
import com.zomato.crystal.viewmodel.CrystalFragmentV2VMImpl
import com.zomato.dining.search.view.DiningSearchV14Fragment
import com.zomato.dining.trBookingFlowV2.view.TrBookingFragment
import com.zomato.gamification.trivia.lobby.TriviaLobbyFragment
import com.zomato.library.locations.address.v2.models.AddressTag
import com.zomato.library.locations.address.v2.rv.LocationTagItemVH
import com.zomato.library.locations.address.v2.rv.LocationTagsSectionVH
import com.zomato.library.locations.search.ui.LocationSearchActivity
import com.zomato.library.locations.share.SaveSharedAddressActivity
import com.zomato.ui.android.activities.phoneverification.PhoneVerificationHelper
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.snippets.V2TagRatingData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.HorizontalListVR
import com.zomato.ui.lib.data.action.TriviaRefreshPagesModel
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.organisms.snippets.crystal.data.RestaurantRatingSnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.TabSnippetType5Data
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TransactionTabsData
import com.zomato.ui.lib.utils.ImageUtils
import java.util.ArrayList

/**
 * One instance serves one LiveData source, and target and caseId stay fixed for its lifetime. The
 * same class is reused for every source by choosing a different caseId.
 */
class LiveDataDispatcher(val target: Any?, val caseId: Int) : Observer<Any?> {

    /**
     * LiveData calls this with each new value, and t may be null. Each branch decides for itself
     * whether null is ignored, treated as false or used as a valid result.
     */
    override fun onChanged(t: Any?) {
        when (caseId) {
            // Applies a change payload to the sections of a MenuSearchFragment list. A null
            // payload is ignored.
            0 -> {
                target as MenuSearchFragment
                if (t != null) {
                    val adapter = target.adapter
                    // This is an as? cast, so with another view model type every helper check
                    // below gives null rather than true, and no item is touched.
                    val viewModel = target.viewModel as? MenuSearchViewModelImpl
                    if (adapter != null) {
                        // Sections are walked from last to first over a copied list, so
                        // removeItem(i) only shifts indices that have already been visited. For
                        // example, with 5 sections, removing index 3 leaves indices 0 to 2 valid
                        // for the rest of the loop.
                        adapter.items?.toList()?.withIndex()?.reversed()?.forEach { (i, sectionData) ->
                            if (sectionData is HorizontalRvData) {
                                // A horizontal section is never removed or replaced as a whole.
                                // Each child j that the payload helper matches gets a
                                // ChildItemPayload carrying j and t, sent as an update to section
                                // i.
                                sectionData.horizontalListItems?.forEachIndexed { j, data ->
                                    if (viewModel?.getPayloadHelper()?.shouldUpdateItem(data, t) == true) {
                                        adapter.updateItem(i,
                                            HorizontalListVR.HorizontalVRPayload.ChildItemPayload(j, t))
                                    }
                                }
                            } else if (viewModel?.getPayloadHelper()?.shouldRemoveItem(sectionData, t) == true) {
                                // For other sections, removal is checked before update, so a
                                // section that matches both checks is removed and never updated.
                                adapter.removeItem(i)
                            } else if (viewModel?.getPayloadHelper()?.shouldUpdateItem(sectionData, t) == true) {
                                adapter.updateItem(i, t)
                            }
                        }
                    }
                }
            }
            // Turns the chosen offer into PromoActivity's result and closes it. This also runs for
            // null, which returns RESULT_OK with only promo_offer_type set to "promo".
            1 -> {
                target as PromoActivity
                val data = t as SelectedOfferModel?
                KeyboardHelper.hideKeyboard(target)
                val returnIntent = Intent()
                val bundle = Bundle()
                // The voucher extras are written only when a voucher code exists, and a missing
                // offer id is stored as an empty string.
                if (data != null && data.getVoucherCode() != null) {
                    bundle.putSerializable("voucher", data.getVoucher())
                    bundle.putString("promocode", data.getVoucherCode())
                    bundle.putBoolean("promotyped", data.isTypedPromo())
                    bundle.putString("promocodeid",
                        if (data.getOfferId() != null) data.getOfferId() else "")
                }
                // The payment extras do not depend on the voucher, so a result can carry a payment
                // instrument without any promo code.
                if (data != null && data.getPaymentInstrument() != null) {
                    bundle.putSerializable("payment_method",
                        data.getPaymentInstrument())
                    bundle.putString("payment_change_source",
                        data.getPaymentMethodChangeSource())
                    bundle.putString("payment_change_sub_source",
                        data.getPaymentMethodChangeSubSource())
                }
                // promo_offer_type is always present in the result. It falls back to "promo" when
                // the voucher or its offer type is missing.
                if (data != null && data.getVoucher() != null && data.getVoucher().getOfferType() != null) {
                    bundle.putString("promo_offer_type",
                        data.getVoucher().getOfferType())
                } else {
                    bundle.putString("promo_offer_type", "promo")
                }
                returnIntent.putExtras(bundle)
                // The whole model is also attached under its own key, next to the extras copied
                // from it.
                returnIntent.putExtra("selected_offer_model", data)
                // The result is set before finish so that the calling screen receives this intent.
                target.setResult(Activity.RESULT_OK, returnIntent)
                target.finish()
            }
            // Pushes one updated row into OrderForSomeOneFragment's adapter. A null value is
            // ignored.
            2 -> {
                target as OrderForSomeOneFragment
                val items = t as UniversalRvData?
                items?.let {
                    target.adapter?.updateItem(it)
                }
            }
            // Drives PersonalDetailsFragment through a phone verification request. The submit
            // button's loading state follows the Resource status: on for LOADING, off for SUCCESS,
            // ERROR and null.
            3 -> {
                target as PersonalDetailsFragment
                val resource = t as Resource<*>?
                if (resource != null) {
                    when (resource.status) {
                        Resource.Status.LOADING -> {
                            target.viewHolder.submitButton.setLoading(true)
                        }
                        Resource.Status.SUCCESS -> {
                            target.viewHolder?.let { it.submitButton.setLoading(false) }
                            // A SUCCESS without a VerifyPhoneResponse stops the loader and returns
                            // without any message or navigation.
                            val response = resource.data as VerifyPhoneResponse? ?: return
                            // A verification status of 1 takes the completed path: toast, hide the
                            // keyboard and report to PersonalDetailsActivity. Any other value
                            // starts the code entry screen.
                            if (response.getVerificationStatus().toInt() == 1) {
                                val verificationToastMessage =
                                    if (!TextUtils.isEmpty(response.getMessage())) response.getMessage() else ResourceUtils.getString(
                                        R.string.phone_verified)
                                // The server's message is shown when it is not empty. Otherwise
                                // the phone_verified string is shown.
                                Toast.makeText(target.hostActivity,
                                    verificationToastMessage,
                                    Toast.LENGTH_LONG).show()

                                // The keyboard is hidden through whichever window token is
                                // reachable: the phone input's root view when its container
                                // exists, otherwise the view holder's root layout.
                                if (target.phoneInputContainer != null) {
                                    val imm =
                                        target.hostActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                                    imm.hideSoftInputFromWindow(target.phoneInputView.rootView.windowToken, 0)
                                } else {
                                    val imm =
                                        target.hostActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                                    imm.hideSoftInputFromWindow(target.viewHolder.rootLayout.getRootView().getWindowToken(),
                                        0)
                                }
                                (target.hostActivity as PersonalDetailsActivity).onPhoneVerified(target.phoneNumber,
                                    target.countryData.countryId.toString())
                            } else {
                                // The request id, code, phone number, country id and IVR flag are
                                // written into verificationArgs. This bundle is then handed as
                                // arguments to CheckPhoneVerificationFragment.
                                target.verificationArgs.putInt("verification_request_id",
                                    response.getRequestId())
                                target.verificationArgs.putString("verification_code", response.getVerificationCode())
                                target.verificationArgs.putString("verfication_phone", target.phoneNumber)
                                target.verificationArgs.putString("verification_country_id",
                                    target.countryData.countryId.toString())
                                target.verificationArgs.putBoolean("ivr_verification_flag",
                                    target.countryData.isIvrVerification
                                )
                                PhoneVerificationHelper.onVerificationStarted(
                                    target.activity)
                                val verificationFragment: Fragment =
                                    CheckPhoneVerificationFragment()
                                verificationFragment.arguments = target.verificationArgs

                                // With no attached activity, the verification screen is not shown,
                                // even though onVerificationStarted has already run.
                                if (target.activity != null) {
                                    val transaction =
                                        target.activity!!.supportFragmentManager.beginTransaction()
                                    // The fragment is swapped into frame_layout_container and
                                    // added to the back stack, so pressing back returns to the
                                    // details form.
                                    transaction.replace(
                                        R.id.frame_layout_container,
                                        verificationFragment, null
                                    )
                                    transaction.addToBackStack("PersonalDetailsFragment")
                                    transaction.commit()
                                }
                            }
                        }
                        // Uses the response's message when it is not empty, otherwise
                        // error_try_again.
                        Resource.Status.ERROR -> {
                            target.viewHolder?.let { it.submitButton.setLoading(false) }
                            var msg = ResourceUtils.getString(R.string.error_try_again)
                            val response = resource.data as VerifyPhoneResponse?
                            if (response != null && !TextUtils.isEmpty(response.getMessage())) msg =
                                response.getMessage()

                            // handleVerificationError runs only when error actions are not
                            // disabled and the response's error type is 1. The toast appears in
                            // every error case.
                            if (!ZUtil.isErrorActionDisabled() && response != null &&
                                response.getErrorType().toInt() == 1
                            ) {
                                target.handleVerificationError()
                            }
                            Toast.makeText(target.hostActivity, msg, Toast.LENGTH_SHORT).show()
                        }
                        else -> {
                        }
                    }
                } else {
                    // A null Resource is handled like an error: the loader stops and the generic
                    // retry message is shown.
                    target.viewHolder?.let { it.submitButton.setLoading(false) }
                    val msg = ResourceUtils.getString(R.string.error_try_again)
                    Toast.makeText(target.hostActivity, msg, Toast.LENGTH_SHORT).show()
                }
            }
            // Only true shows the header. Both false and null hide it.
            4 -> {
                target as AutoSuggestionV14Fragment
                val hasHeaderLayout = t as Boolean?
                if (hasHeaderLayout == true)
                    target.showHeaderLayout()
                else
                    target.hideHeaderLayout()
            }
            // Shows or hides the aero bar for SearchV14Fragment. Nothing happens for null data or
            // when the host activity is not a BaseAppCompactActivity.
            5 -> {
                target as SearchV14Fragment
                val searchEventData = t as SearchEventData?
                if (searchEventData != null) {
                    val baseActivity = target.activity
                    if (baseActivity != null && baseActivity is BaseAppCompactActivity) {
                        // The show path sets isAeroBarShown, sets the activity's shoudSetColorTab
                        // flag and reveals the spacer. The hide path clears the flag and the
                        // spacer but leaves isAeroBarShown as it was.
                        if (searchEventData.showAeroBar) {
                            target.isAeroBarShown = true
                            val activity = target.activity
                            val searchV14Activity =
                                if (activity is SearchV14Activity) activity else null
                            // shoudSetColorTab is changed only when the host is a
                            // SearchV14Activity. Other hosts still get the aero bar call.
                            searchV14Activity?.shoudSetColorTab?.set(true)
                            if (target.aeroBarSpace != null) {
                                target.aeroBarSpace?.visibility = View.VISIBLE
                            }
                            AeroBarHelper.showAeroBar(baseActivity,
                                searchEventData.aeroBarData, false)
                        } else {
                            val activity = target.activity
                            val searchV14Activity =
                                if (activity is SearchV14Activity) activity else null
                            searchV14Activity?.shoudSetColorTab?.set(false)
                            if (target.aeroBarSpace != null) {
                                target.aeroBarSpace?.visibility = View.GONE
                            }
                            AeroBarHelper.hideAeroBar(baseActivity)
                        }
                    }
                }
            }
            // Builds the tab strip and pager of AutoSuggestionTabsFragment from a tab snippet.
            6 -> {
                target as AutoSuggestionTabsFragment
                val data = t as BaseTabSnippet?

                if (data is TabSnippetType5Data) {
                    // TabSnippetType5Data gets its own padding before any other layout work, even
                    // when it has no items.
                    target.tabSnippetView?.setPaddingRelative(ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_13),
                        ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_macro),
                        ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_13),
                        ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_nano))
                }
                // Null data or an empty item list shows the empty state, and no pager adapter is
                // created.
                if (data?.items.isNullOrEmpty()) {
                    target.showEmptyState()
                } else {
                    target.viewPager?.visibility = View.VISIBLE
                    target.noResultsView?.visibility = View.GONE
                    target.loaderView?.visibility = View.GONE
                    val itemCount = data?.items?.size ?: 0

                    // The tab strip appears only with two or more tabs. With one item the strip is
                    // hidden and the pager shows that single page.
                    if (itemCount > 1) {
                        target.tabSnippetView?.visibility = View.VISIBLE
                        target.tabSnippetView?.setListener(AutoSuggestionTabsListener(target))
                        target.tabSnippetView?.setData(data)
                    } else {
                        target.tabSnippetView?.visibility = View.GONE
                    }
                    // Every emission creates a new adapter on childFragmentManager, replacing the
                    // pages built from the previous data.
                    target.pagerAdapter = AutoSuggestionTabsPagerAdapter(
                        target.childFragmentManager,
                        data?.items,
                        target
                    )

                    target.viewPager?.adapter = target.pagerAdapter
                    // The strip is linked only after the pager has its adapter. The selected
                    // position is then restored from getSelectedTabPosition.
                    target.tabSnippetView?.setupWithViewPager(target.viewPager)
                    target.viewPager?.currentItem = target.getSelectedTabPosition()
                }
            }
            // Hands the list of suggestion actions, which may be null, to AutoSuggestViewModel's
            // companion handler for this view model.
            7 -> {
                target as AutoSuggestViewModel
                val actions = t as List<Any?>?
                AutoSuggestViewModel.onSuggestionsReceived(target, actions)
            }
            // Hands the fab data, which may be null, to SmartMenuFragment's companion handler
            // along with this fragment.
            8 -> {
                target as SmartMenuFragment
                val data = t as MenuFabData?
                SmartMenuFragment.onFabDataChanged(data, target)
            }
            // Scrolls the video list to the emitted index and ignores null.
            9 -> {
                target as FullScreenVideoPlayer2Activity
                val count = t as Int?
                if (count != null) {
                    // The scroll is posted to the RecyclerView's queue, so it runs after work
                    // already queued there, such as a pending layout.
                    target.rv.post { target.rv.scrollToPosition(count) }
                }
            }
            // The value is cast without null handling, so this source must emit an overlay. Type 3
            // is shown unless the request type is TYPE_REFRESH.
            10 -> {
                target as ZomatoAwardsFragment
                val overlayData = t as NitroOverlayData
                if (overlayData.overlayType == 3) {
                    if (target.viewModel?.getRequestType() != ZomatoAwardsFragment.Companion.RequestType.TYPE_REFRESH)
                        target.showOverlay(
                            overlayData)
                } else {
                    // Every other type hides the content and shows the overlay with sizeType set
                    // to 1. This changes the emitted object itself.
                    target.hideContent()
                    overlayData.sizeType = 1
                    target.showOverlay(overlayData)
                }
            }
            // Hands the transaction tab data, which may be null, to GiftCardBalanceFragment's
            // companion handler.
            11 -> {
                target as GiftCardBalanceFragment
                val data = t as TransactionTabsData?
                GiftCardBalanceFragment.onTransactionTabsData(data, target)
            }
            // Replaces the adapter's list with the emitted one. A null value is ignored.
            12 -> {
                target as GiftCardOrderSummaryFragment
                val updateList = t as ArrayList<UniversalRvData>?
                updateList?.let {
                    target.adapter?.setData(updateList)
                }
            }
            // The emitted value is not read. The Handler is created on the first emission and
            // reused after that, and each emission schedules scrollToBottom 1000 ms later.
            13 -> {
                target as GiftCartFragment
                if (target.handler == null) target.handler = Handler()
                target.handler?.postDelayed({ target.scrollToBottom() }, 1000L)
            }
            // Any emission, including null, finishes the form activity.
            14 -> {
                target as BaseGenericFormActivity
                target.finish()
            }
            // Passes the header to the bottom sheet as it is, including null.
            15 -> {
                target as BaseGenericBottomSheet
                val header = t as GenericBottomSheetData.Header?
                target.setHeaderData(header)
            }
            // Refreshes the sheet only when the event carries GenericFormBottomSheetData. Any
            // other payload is ignored.
            16 -> {
                target as GenericFormBottomSheet
                val commonsEvent = t as CommonsEvent
                val data = commonsEvent.data
                if (data is GenericFormBottomSheetData) {
                    target.viewModel?.refreshBottomSheetItems(data)
                }
            }
            // The overlay always receives the new item first. Types 1 and 2 then show it, and
            // every other type hides it.
            17 -> {
                target as GenericListingFragment
                val data = t as NitroOverlayData
                target.nitroOverlay?.setItem(data)

                when (data.overlayType) {
                    1 -> {
                        target.nitroOverlay?.let { overlay ->
                            overlay.visibility = View.VISIBLE
                            // The background comes from overlayBgColor when that resolves to a
                            // color, and otherwise uses sushi_white.
                            overlay.setBackgroundColor(
                                overlay.context?.getColorFromData(target.overlayBgColor)
                                    ?: ContextCompat.getColor(overlay.context,
                                        R.color.sushi_white))
                        }
                    }
                    2 -> {
                        target.nitroOverlay?.let { overlay ->
                            overlay.visibility = View.VISIBLE
                            overlay.setBackgroundColor(
                                overlay.context?.getColorFromData(target.overlayBgColor)
                                    ?: ContextCompat.getColor(overlay.context,
                                        R.color.sushi_white))
                        }
                    }
                    else -> {
                        target.nitroOverlay?.visibility = View.GONE
                    }
                }
            }
            // Fills ReadReceiptsFragment with who has read a message. pair.first is the message id
            // the response belongs to.
            18 -> {
                target as ReadReceiptsFragment
                val pair = t as Pair<*, ChatCoreBaseResponse<*>>
                when (pair.second.status) {
                    ChatCoreApiStatus.LOADING -> {
                        target.loaderView?.visibility = View.VISIBLE
                    }
                    // On SUCCESS the loader is hidden whether or not the response reports success.
                    ChatCoreApiStatus.SUCCESS -> {
                        val response = pair.second.data as ReadReceiptsResponse?
                        if (response?.success == true) {
                            var sortedItems: ArrayList<ParticipantInfoItemData>? = null
                            val viewModel = target.viewModel
                            // Without a view model or conversation id, sortedItems stays null and
                            // the list is left unchanged. The built items keep the order of
                            // readEvents.
                            if (viewModel != null && viewModel.conversationId != null) {
                                val readEvents =
                                    (pair.second.data as ReadReceiptsResponse?)?.events?.readEvents
                                val items = ArrayList<ParticipantInfoItemData>()
                                readEvents?.forEach { event ->
                                    val userId = event.userId
                                    val clientId = event.clientId
                                    val userName = event.userName
                                    val photoUrl = event.photoUrl
                                    val timestamp = event.timestamp
                                    // Events missing any participant detail are skipped
                                    if (userId != null && clientId != null && userName != null &&
                                        photoUrl != null && timestamp != null
                                    ) {
                                        // One timestamp gives both the date and time parts, joined
                                        // by a bullet into one line of text.
                                        val readAtTs = timestamp.toLong()
                                        val ownerType =
                                            if (ChatUtils.isCurrentUser(clientId.toInt(), userId)) OwnerType.SENDER
                                            else OwnerType.RECEIVER
                                        val ownerData = OwnerData(ownerType, clientId.toInt(), userId, null,
                                            TextData(userName), ImageData(photoUrl))
                                        val readAtText =
                                            "${formatReadDate(readAtTs)} \u2022 ${formatReadTime(readAtTs)}"
                                        items.add(ParticipantInfoItemData(ownerData, TextData(readAtText), null, null))
                                    }
                                }
                                sortedItems = items
                            }
                            // The list is replaced only when the response is for the fragment's
                            // current messageId, so a late response for another message is
                            // dropped. Clearing before adding prevents duplicate rows.
                            if (pair.first == target.messageId && sortedItems != null) {
                                val adapter = target.adapter
                                adapter.clearData()
                                adapter.addData(sortedItems)
                            }
                        }
                        target.loaderView?.visibility = View.GONE
                    }
                    ChatCoreApiStatus.ERROR -> {
                        target.loaderView?.visibility = View.GONE
                    }
                    // A logged out user is passed to logoutHandler, and the loader is left as it
                    // is.
                    ChatCoreApiStatus.LOGOUT_USER_ERROR -> {
                        target.logoutHandler?.onUserLoggedOut()
                    }
                    else -> {
                    }
                }
            }
            // Feeds MQTT connection events into CallbackActivityVM. Event payloads of any other
            // type are ignored.
            19 -> {
                target as CallbackActivityVM
                val event = (t as CommonsEvent).data
                if (event is ZMqttEvent) {
                    with(target) {
                        when (event) {
                            is ZMqttEvent.Connected -> {
                                // A connection resets the counter, so the threshold counts only
                                // Connecting events since the last successful connection. With a
                                // threshold of 3, the fourth such event disconnects.
                                reconnectAttempts = 0
                                ChatCoreUtils.setTimerActive(true)
                            }
                            is ZMqttEvent.Connecting -> {
                                // Disconnects once the reconnect attempts cross the threshold
                                if (++reconnectAttempts > ChatSdkConfigs.mqttReconnectThreshold)
                                    disconnectMqtt()
                            }
                            is ZMqttEvent.TimerUpdate -> {
                                // The timer state changes only when the event asks for an update.
                                if (event.shouldUpdateTimer) {
                                    ChatCoreUtils.setTimerActive(event.isTimerActive)
                                }
                            }
                            is ZMqttEvent.Disconnected -> {
                                // isMqttConnecting is cleared first. Then the view model retries
                                // if canRetryConnection allows it, and otherwise disconnects.
                                isMqttConnecting = false
                                if (!canRetryConnection()) disconnectMqtt() else {
                                    retryConnection()
                                }
                            }
                            else -> {
                            }
                        }
                    }
                }
            }
            // The overlay always receives the item. Types 1 and 3 show it, and every other type
            // hides it.
            20 -> {
                target as CrystalFragmentV2
                val data = t as NitroOverlayData
                target.nitroOverlay?.setItem(data)
                when (data.overlayType) {
                    1, 3 -> {
                        target.nitroOverlay?.visibility = View.VISIBLE
                    }
                    else -> {
                        target.nitroOverlay?.visibility = View.GONE
                    }
                }
            }
            // The loader is visible only for true. Both false and null hide it.
            21 -> {
                target as CrystalTopFragmentV2
                val loading = t as Boolean?
                target.loaderView?.visibility =
                    if (loading == true) View.VISIBLE else View.GONE
            }
            // The event carries a rating value that is written into snippets of the current
            // crystal response. A non-Int payload counts as null.
            22 -> {
                target as CrystalFragmentV2VMImpl
                val commonsEvent = t as CommonsEvent
                val snippetId = commonsEvent.data as? Int
                (target.crystalResponseLiveData.value as CrystalResponseV2?)?.items?.forEach { snippetData ->
                    val p1 = target.snippetUpdateLiveData
                    val identifier = snippetData.snippetConfig?.identifier
                    // A value of 0 updates only the restaurant rating snippet, setting its rating
                    // to 0. Null or nonzero values update only the crystal rating snippet.
                    if (snippetId != null && snippetId == 0 && identifier == target.restaurantRatingSnippetId) {
                        (snippetData.snippetData as? RestaurantRatingSnippetData)?.apply {
                            rating?.value = snippetId
                            // Every matching snippet is mutated in place and then emitted with
                            // setValue, which must run on the main thread.
                            p1.setValue(CommonsResult(this))
                        }
                    } else if ((snippetId == null || snippetId != 0) && identifier == target.crystalRatingSnippetId) {
                        (snippetData.snippetData as? CrystalSnippetDataType2)?.apply {
                            val tagRatingData = V2TagRatingData()
                            // For example, 4 gives the title "4" and getRatingBgColor(4). A null
                            // payload gives a null title and the color for 0.
                            tagRatingData.bgColor = ImageUtils.getRatingBgColor(snippetId ?: 0)
                            tagRatingData.titleData = TextData(snippetId?.toString())
                            tagRatingData.iconData = IconData("e905", colorData =
                            ColorData("white", "500"))
                            ratingSnippet = RatingSnippetItemData("tag_v2", tagRatingData)
                            p1.setValue(CommonsResult(this))
                        }
                    }
                }
            }
            // Passes the applied filter count, which may be null, to the search bar.
            23 -> {
                target as DiningSearchV14Fragment
                val appliedFilterCount = t as Int?
                target.searchBar?.apply {
                    setAppliedFiltersCount(appliedFilterCount)
                }
            }
            // Refreshes the booking page with the event's payload when it is
            // RefreshTrBookingPageActionData, otherwise with null. The views are redrawn
            // afterwards.
            24 -> {
                target as TrBookingFragment
                val refreshEvent = t as CommonsEvent
                target.getViewModel().refreshPage((refreshEvent.data as? RefreshTrBookingPageActionData),
                    null)
                target.refreshViews()
            }
            // The view model's postBody is replaced, possibly with null, before fetchData, so the
            // fetch uses this event's body. A null event is ignored.
            25 -> {
                target as TriviaLobbyFragment
                val refreshEvent = t as CommonsEvent?
                refreshEvent?.let {
                    val postBody = (it.data as? TriviaRefreshPagesModel)?.postBody
                    target.getViewModel().postBody = postBody
                    target.getViewModel().fetchData()
                }
            }
            // Refreshes Tags when user makes a selection
            26 -> {
                // A holder is selected only when the emitted tag equals its own tag, so a null
                // emission selects holders whose tag is also null.
                target as LocationTagItemVH
                target.tagButton.setSelectedState(t as AddressTag? == target.tagData?.addressTag)
            }
            // Enables or disables the tags region
            27 -> {
                // Null counts as false. The disabled cover is visible exactly when the tags are
                // disabled.
                target as LocationTagsSectionVH
                val visible = t as Boolean?
                target.setTagsEnabled(visible == true)
                target.tagsView.disabledView.visibility =
                    if (visible != true) View.VISIBLE else View.GONE
            }
            // Any emission finishes the location search screen.
            28 -> {
                target as LocationSearchActivity
                target.finish()
            }
            else -> {
                // Handles every caseId not listed above, including negative values and values
                // above 28. The emitted list replaces the adapter's data.
                target as SaveSharedAddressActivity
                val list = t as List<UniversalRvData>?
                target.adapter?.setData(list!!)
            }
        }
    }
}
