/*
 * Routes each value emitted by an observed LiveData to one screen-specific handler: the integer
 * type picks the branch, and that branch casts target and value to the types it expects. One
 * MenuViewsObserver instance serves one pairing, so the type code must match both the object
 * passed as target and the payload type of the LiveData it observes. A mismatch fails with a
 * ClassCastException on the first emission. The observer keeps no state of its own. Flags that
 * carry across emissions, such as isCartButtonVisible, currentAnimationUrl and areOtherTagsShown,
 * live on the target. Handlers update views, start or finish activities, or call back into view
 * models.
 */
package com.library.zomato.ordering.menucart.views

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.application.zomato.pro.planPage.v2.view.ClickActionListener
import com.library.zomato.ordering.fab.MenuFab
import com.library.zomato.ordering.menucart.rv.viewholders.ViewHolderClickListener
import com.library.zomato.ordering.menucart.viewmodels.MenuTabViewModel
import com.library.zomato.ordering.newpromos.view.PromoActivity
import com.library.zomato.ordering.newpromos.view.PromoAlertListener
import com.library.zomato.ordering.smartmenu.SmartMenuFragment
import com.library.zomato.ordering.utils.AlertUtils
import com.library.zomato.ordering.watch.fullScreenVideoPlayer2.FullScreenVideoPlayer2Activity
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailActivity
import com.library.zomato.ordering.zomatoAwards.ZomatoAwardsFragment
import com.library.zomato.ordering.zomatoGiftCards.balancePage.view.GiftCardBalanceFragment
import com.library.zomato.ordering.zomatoGiftCards.balancePage.view.GiftCardClaimFragment
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.ui.GiftCardCustomisationFragment
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.ui.GiftCartFragment
import com.zomato.android.zcommons.aerobar.AeroBarHelper
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.genericForm.BaseGenericFormActivity
import com.zomato.android.zcommons.genericbottomsheet.BaseGenericBottomSheet
import com.zomato.android.zcommons.init.ZCommonsLib
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.popups.BaseAlertPopupUtils
import com.zomato.android.zcommons.refreshAction.data.RefreshCrystalPageData
import com.zomato.android.zcommons.search.data.AeroBarStateData
import com.zomato.android.zcommons.tabbed.home.base.BaseAppCompactActivity
import com.zomato.android.zcommons.utils.ClickActionUtils
import com.zomato.android.zcommons.viewModels.AudioPlayerViewModel
import com.zomato.android.zmediakit.photos.photos.model.SelectMediaSource
import com.zomato.android.zmediakit.photos.photos.view.SelectMediaActivity
import com.zomato.commons.events.AppEvent
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource
import com.zomato.crystal.view.CrystalAnimationListener
import com.zomato.crystal.view.CrystalBottomSheetFragmentV2
import com.zomato.crystal.viewmodel.CrystalFragmentV2VMImpl
import com.zomato.dining.search.view.DiningSearchV14Activity
import com.zomato.dining.search.view.DiningSearchV14Fragment
import com.zomato.dining.zomatoPayV3.statusPage.ZPayDiningStatusFragment
import com.zomato.library.locations.address.v2.models.AddressTag
import com.zomato.library.locations.address.v2.models.AddressTagWithSelection
import com.zomato.library.locations.address.v2.rv.AddressTagsViewHolder
import com.zomato.library.locations.address.v2.views.SaveAddressFragment
import com.zomato.reviewsFeed.feed.ui.fragment.BaseApiFragment
import com.zomato.reviewsFeed.feed.ui.fragment.BaseFeedPostFragment
import com.zomato.reviewsFeed.feedback.FeedbackActivity
import com.zomato.reviewsFeed.feedback.data.PhotoClickEventData
import com.zomato.reviewsFeed.reviewv2.views.ReviewDisplayFragment
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ListUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.HeaderData
import com.zomato.ui.lib.snippets.GenericCartButton
import payments.zomato.paymentkit.banksv2.recyclerview.BanksAdapter
import payments.zomato.paymentkit.cards.recachecard.CardCVVFragment
import payments.zomato.paymentkit.creditlinewallet.view.CreditLineWalletSignUpActivity
import payments.zomato.paymentkit.creditlinewallet.viewmodel.SignUpState
import payments.zomato.paymentkit.models.WarningBanner
import payments.zomato.paymentkit.nativeotp.view.NativeOTPActivity
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsActivity
import payments.zomato.paymentkit.paymentspagev5.PaymentOptionsUtils
import payments.zomato.paymentkit.paymentszomato.view.PaymentsActivity
import payments.zomato.paymentkit.promoforward.views.NoneEligibleFragment
import payments.zomato.paymentkit.ui.utils.PaymentsUiUtils
import payments.zomato.paymentkit.webview.PaymentWebviewActivity

/**
 * Observer shared by several screens; [type] selects which handler runs against [target].
 */
class MenuViewsObserver(val target: Any?, val type: Int) : Observer<Any?> {
    /**
     * Called on every emission. Each when branch casts target and value unchecked. A type outside
     * 0 to 28, including a negative one, falls to the else branch and is treated as a
     * NoneEligibleFragment receiving a ResultData.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        // The type is fixed at construction, so one instance always runs the same branch.
        when (type) {
            0 -> {
                // The value must be a Pair whose first element is a MenuFab.FabListData and whose
                // second is a String. The fab state is updated from both.
                val viewModel = target as MenuTabViewModel
                val pair = value as Pair<*, *>
                viewModel.updateFabState(pair.first as MenuFab.FabListData, pair.second as String)
            }
            1 -> {
                val promoActivity = target as PromoActivity
                // A null value, a null actionType or non-AlertData actionData makes this branch do
                // nothing.
                val actionItemData = value as ActionItemData?

                if (actionItemData?.actionType != null && actionItemData.actionData is AlertData) {
                    val actionType = actionItemData.actionType
                    val actionData = actionItemData.actionData as AlertData
                    // Both checks use case-insensitive full equality, not prefix matching, so
                    // "custom_alert" never matches "custom_alert_type_2" and the order of the
                    // checks does not matter. Any other action type is ignored.
                    if (actionType?.equals("custom_alert_type_2", ignoreCase = true) == true) {
                        AlertUtils.showCustomAlert(
                            promoActivity,
                            actionData,
                            PromoAlertListener(promoActivity)
                        )
                    } else if (actionType?.equals("custom_alert", ignoreCase = true) == true) {
                        // When the referenced field is null, this throws before any popup is
                        // shown.
                        if (kotlin.reflect.q.g == null) {
                            throw UninitializedPropertyAccessException("lateinit property communicator has not been initialized")
                        }
                        // The activity is passed twice, once as the context and once as the second
                        // argument the popup utility expects.
                        BaseAlertPopupUtils.showAlertPopup("ExampleApp", promoActivity, promoActivity, actionData, null)
                    }
                }
            }
            2 -> {
                // The list is handed to the fragment's static handler. A null list is passed
                // through as null.
                SmartMenuFragment.handleMenuData(target as SmartMenuFragment, value as ArrayList<*>?)
            }
            3 -> {
                val fullscreenVideoPlayer = target as FullScreenVideoPlayer2Activity
                // The title comes from the emitted value. The share button state comes from the
                // view model's current share data, not from the value.
                val textData = value as ZTextData?
                ViewUtils2.setTextData(fullscreenVideoPlayer.pageTitle, textData)
                val shareButton = fullscreenVideoPlayer.shareButton
                val sharableText = fullscreenVideoPlayer.viewModel?.currentShareData?.sharableText

                // Blank text such as "  " hides the button just like null does.
                shareButton.visibility =
                    if (sharableText != null && !sharableText.isBlank()) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
            }
            4 -> {
                val tvShowDetailActivity = target as TvShowDetailActivity
                // The subtitle is replaced and then plays the fall-down animation on each
                // emission, including when the same text is emitted twice.
                val textData = value as ZTextData?
                ViewUtils2.setTextData(tvShowDetailActivity.bottomSheetSubtitle2, textData)
                tvShowDetailActivity.bottomSheetSubtitle2.startAnimation(
                    AnimationUtils.loadAnimation(tvShowDetailActivity, R.anim.item_animation_fall_down)
                )
            }
            5 -> {
                // The emitted value is ignored. Any emission clears pendingState, refreshes one
                // row and refetches.
                val zomatoAwardsFragment = target as ZomatoAwardsFragment
                zomatoAwardsFragment.pendingState = null
                // Looks up the adapter position for the current award key. A null result skips the
                // refresh.
                val position = zomatoAwardsFragment.getPositionForKey(zomatoAwardsFragment.viewModel?.getAwardParams()?.key)
                position?.let {
                    // The adapter is offset by one from the key's position. A key found at 2
                    // refreshes adapter item 3.
                    zomatoAwardsFragment.adapter?.refreshItem(it.toInt() + 1)
                }
                // Refetches with the id, type and key from the current award params. Null params
                // pass nulls to fetchData.
                zomatoAwardsFragment.viewModel?.let { viewModel ->
                    viewModel.fetchData(
                        viewModel.getAwardParams()?.id,
                        zomatoAwardsFragment.viewModel?.getAwardParams()?.type,
                        zomatoAwardsFragment.viewModel?.getAwardParams()?.key
                    )
                }
            }
            6 -> {
                val giftCardBalanceFragment = target as GiftCardBalanceFragment
                // Returns early when the fragment is detached, so no activity lookup happens.
                if (!giftCardBalanceFragment.isAdded) {
                    return
                }
                val activity = giftCardBalanceFragment.activity
                // Finishes the host only when it exists and is not already finishing or destroyed.
                // The emitted value itself is ignored.
                if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    giftCardBalanceFragment.activity?.finish()
                }
            }
            7 -> {
                val giftCardClaimFragment = target as GiftCardClaimFragment
                val item = value as NitroOverlayData?
                giftCardClaimFragment.nitroOverlay?.setItem(item)
                giftCardClaimFragment.nitroOverlay?.visibility = View.VISIBLE
            }
            8 -> {
                val giftCardCustomisationFragment = target as GiftCardCustomisationFragment
                val item: HeaderData? = value as HeaderData?

                giftCardCustomisationFragment.headerIcon?.setOnClickListener(
                    ViewHolderClickListener(
                        giftCardCustomisationFragment,
                        24
                    )
                )

                giftCardCustomisationFragment.headerTitle?.let {
                    // The title always uses text type 35. When the item or its title is null, the
                    // title gets text built from null.
                    ViewUtils2.setTextData(
                        it,
                        ZTextData.Companion.create(35, item?.title)
                    )
                }

                val buttonList = item?.buttonList
                if (buttonList != null) {
                    // Only the first button in the list is used. An empty list yields null, so the
                    // header button is left untouched.
                    val buttonData = ListUtils.safeGet(
                        0,
                        buttonList
                    ) as ButtonData?
                    buttonData?.let { it ->
                        it.font = it.font ?: TextSizeData("semibold", "400")

                        giftCardCustomisationFragment.headerButton?.setButtonData(
                            it,
                            R.dimen.sushi_spacing_micro
                        )
                        // The click listener receives the same ButtonData instance, so it sees the
                        // font set above.
                        giftCardCustomisationFragment.headerButton?.setOnClickListener(
                            ClickActionListener(
                                19,
                                giftCardCustomisationFragment,
                                it
                            )
                        )
                    }
                }
            }
            9 -> {
                val giftCartFragment = target as GiftCartFragment

                val item = value as GenericCartButton.GenericCartButtonData?
                if (item != null) {
                    giftCartFragment.cartButtonContainer?.visibility = View.VISIBLE
                    giftCartFragment.cartButton?.setData(item)
                    // The slide-in animation runs only on the transition from hidden to shown.
                    // Repeated non-null emissions update data without animating again.
                    if (!giftCartFragment.isCartButtonVisible) {
                        giftCartFragment.isCartButtonVisible = true
                        AnimationUtils.loadAnimation(
                            giftCartFragment.cartButtonContainer?.context,
                            R.anim.item_animation_slide_from_bottom
                        )?.let {
                            giftCartFragment.cartButtonContainer?.startAnimation(it)
                        }
                    }
                    val textData = item.subtitle
                    // The container grows to size_100 when the subtitle has non-empty text, and
                    // uses size_80 otherwise. A subtitle of "" counts as empty.
                    ViewUtils.setHeight(
                        giftCartFragment.cartButtonContainer,
                        if (textData?.text != null && textData.text?.isNotEmpty() == true) {
                            ResourceUtils.getDimensionPixelSize(R.dimen.size_100)
                        } else {
                            ResourceUtils.getDimensionPixelSize(R.dimen.size_80)
                        }
                    )
                }
                // Hiding also resets the flag, so the next non-null item animates in again.
                if (item == null) {
                    giftCartFragment.cartButtonContainer?.visibility = View.GONE
                    giftCartFragment.isCartButtonVisible = false
                }
            }
            10 -> {
                val baseGenericFormActivity = target as BaseGenericFormActivity
                val actionItem = value as ActionItemData?
                val communicator = ZCommonsLib.communicator
                    ?: throw UninitializedPropertyAccessException("lateinit property communicator has not been initialized")
                // The emitted ActionItemData, possibly null, is resolved through the
                // communicator's click handler with this activity as the context.
                ClickActionUtils.resolveAction(
                    communicator.getClickActionHandler(),
                    actionItem,
                    baseGenericFormActivity,
                    null,
                    null,
                    FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
                )
            }
            11 -> {
                val baseGenericBottomSheet = target as BaseGenericBottomSheet
                val textData = value as ZTextData?
                ViewUtils2.applyTextData(
                    baseGenericBottomSheet.bottomText,
                    textData
                )
                val textAlignment = textData!!.textAlignment
                // Uses the gravity that maps to the text's alignment, and falls back to centered
                // text when no alignment is set.
                baseGenericBottomSheet.bottomText.gravity =
                    if (textAlignment != null) ViewUtils2.getGravityForAlignment(textAlignment) else Gravity.CENTER
            }
            12 -> {
                val crystalBottomSheetFragmentV2 = target as CrystalBottomSheetFragmentV2
                val animObj = value as AnimationData?
                val url = animObj?.url
                // An empty or missing URL is treated the same as no animation and goes to the
                // clearing branch below.
                val data = if (!url.isNullOrEmpty()) animObj else null

                if (data != null) {
                    // Re-emitting the URL already playing skips reloading, resizing and listener
                    // registration.
                    if (data.url != crystalBottomSheetFragmentV2.currentAnimationUrl) {
                        // The isTracked flag on the data object ensures an impression is sent at
                        // most once per AnimationData instance.
                        if (!data.isTracked) {
                            com.google.android.play.core.appupdate.d_2.u_2?.getTracker()?.trackImpression(data)
                            data.isTracked = true
                        }

                        crystalBottomSheetFragmentV2.currentAnimationUrl = data.url
                        crystalBottomSheetFragmentV2.animationView?.setAnimationFromUrl(data.url)
                        crystalBottomSheetFragmentV2.animationView?.let { view ->
                            view.layoutParams = view.layoutParams?.apply {
                                width = ViewUtils2.getScreenWidth()
                                // The height keeps the aspect ratio from heightRatio. A 1080 px
                                // wide screen with a ratio of 1.5 gives 720, and the result is
                                // truncated by toInt.
                                height = (ViewUtils2.getScreenWidth() / data.heightRatio).toInt()
                            }
                        }

                        // A new composition listener is added each time the URL changes.
                        crystalBottomSheetFragmentV2.animationView?.addLottieOnCompositionLoadedListener(
                            CrystalAnimationListener(crystalBottomSheetFragmentV2, data, 0)
                        )
                    }
                }
                if (data == null) {
                    // Clearing currentAnimationUrl means a later emission of the previous URL
                    // loads it again rather than being skipped.
                    crystalBottomSheetFragmentV2.currentAnimationUrl = null
                    crystalBottomSheetFragmentV2.animationView?.clearAnimation()
                    crystalBottomSheetFragmentV2.animationView?.visibility = View.GONE
                }
            }
            13 -> {
                val viewModel = target as CrystalFragmentV2VMImpl
                // The value must be an AppEvent. Its data is read only when it is a
                // RefreshCrystalPageData, otherwise it is treated as null.
                val crystalRefreshEvent = value as AppEvent

                val data = crystalRefreshEvent.data as? RefreshCrystalPageData

                val alternateRefreshAction = data?.alternateActions
                // When alternate actions are present, each is handled in list order and the page
                // is not refreshed.
                if (alternateRefreshAction != null) {
                    for (item in alternateRefreshAction) {
                        viewModel.handleActionItem(item)
                    }
                }

                // Without alternate actions, content and overlay are cleared before the refresh
                // starts.
                if (alternateRefreshAction == null) {
                    viewModel.pageState.setContentData(null)
                    viewModel.pageState.setOverlayData(null)
                    // The loader is shown unless the event data explicitly says otherwise. Null
                    // data or a null flag both default to true.
                    viewModel.refreshPage(data?.shouldShowLoader ?: true, data)
                }
            }
            14 -> {
                val FragmentSeachV14 = target as DiningSearchV14Fragment
                // A null state is ignored and leaves the aero bar as it was.
                val data: AeroBarStateData? = value as AeroBarStateData?
                if (data != null) {
                    val baseActivity = FragmentSeachV14.activity as? BaseAppCompactActivity
                    // Nothing changes, including the visibility flag, unless the host activity is
                    // a BaseAppCompactActivity.
                    if (baseActivity != null) {
                        if (data.show) {
                            FragmentSeachV14.isAeroBarVisible = true
                            (FragmentSeachV14.activity as? DiningSearchV14Activity)?.aeroBarShown?.set(true)
                            FragmentSeachV14.aeroBarSpacer?.visibility = View.VISIBLE
                            // The spacer is shown before the bar is displayed so the content makes
                            // room for it. The hide path below reverses both.
                            AeroBarHelper.showAeroBar(baseActivity, data.data, false)
                        } else {
                            FragmentSeachV14.isAeroBarVisible = false
                            (FragmentSeachV14.activity as? DiningSearchV14Activity)?.aeroBarShown?.set(
                                false
                            )
                            FragmentSeachV14.aeroBarSpacer?.visibility = View.GONE
                            AeroBarHelper.hideAeroBar(baseActivity)
                        }
                    }
                }
            }
            15 -> {
                val dailyMenuNavObj = target as ZPayDiningStatusFragment
                val item = value as NitroOverlayData?
                val overlay = dailyMenuNavObj.nitroOverlay as BaseNitroOverlay<NitroOverlayData>
                overlay.setItem(item)

                // The value must be non-null. Any overlayType other than 0 hides the content view,
                // and type 0 shows it.
                val shouldHideOverlay = item!!.overlayType != 0
                dailyMenuNavObj.contentView?.visibility = if (shouldHideOverlay) View.GONE else View.VISIBLE

                // Type 1 also clears the adapter's items. Another nonzero type, such as 2, hides
                // the content but keeps the items.
                if (item.overlayType == 1) {
                    dailyMenuNavObj.adapter.clearItems()
                }
            }
            16 -> {
                val audioPlayerViewModel = target as AudioPlayerViewModel
                // The value must be a non-null String, which is passed straight to playAudio.
                audioPlayerViewModel.playAudio(value as String)
            }
            17 -> {
                val viewHolder = target as AddressTagsViewHolder
                val selectedTag = value as AddressTag?
                viewHolder.errorView.visibility = View.GONE
                // Choosing the default tag while other tags are listed collapses the list. The
                // removal is called as removeRange(0, itemCount - 1), for example removeRange(0,
                // 3) for 4 items.
                if (selectedTag?.default == true && viewHolder.areOtherTagsShown) {
                    viewHolder.adapter?.let { adapter ->
                        adapter.removeRange(0, adapter.itemCount - 1)
                    }
                    viewHolder.areOtherTagsShown = false
                } else if ((selectedTag == null || !selectedTag.default) && !viewHolder.areOtherTagsShown) {
                    viewHolder.tagField?.let { field ->
                        viewHolder.adapter?.let { adapter ->
                            val nonDefaultTags =
                                (field.list as Iterable<AddressTag>).filter { !it.default }.map { item ->
                                    AddressTagWithSelection(
                                        item, field.selectedAddressTag, field.tagsEnabled
                                    )
                                }
                            // The tags are inserted at index 0, so they appear before any items
                            // already in the adapter.
                            adapter.addItems(0, nonDefaultTags.toMutableList())
                        }
                        // The flag is set only when the tag field exists. When it is null, the
                        // next non-default emission tries to expand again.
                        viewHolder.areOtherTagsShown = true
                    }
                    // Scrolls to the top so the newly inserted tags are visible.
                    viewHolder.tagsRecyclerView.scrollToPosition(0)
                }
            }
            18 -> {
                val crved = target as SaveAddressFragment
                val addressListItem = value as UniversalRvData?
                if (addressListItem != null && crved.isAdded) {
                    crved.adapter?.let { adapter ->
                        val position = adapter.items.indexOf(addressListItem)
                        if (position >= 0 && position < adapter.itemCount) {
                            adapter.updateItem(position)
                        }
                    }
                }
            }
            19 -> {
                val baseApiFragment = target as BaseApiFragment<Any?>
                // The Resource is forwarded unchanged and the fragment's handleResource decides
                // what to show.
                baseApiFragment.handleResource(value as Resource<Any?>)
            }
            20 -> {
                val baseFeedFragment = target as BaseFeedPostFragment
                val message = value as String?
                if (baseFeedFragment.isAdded) {
                    baseFeedFragment.activity?.let { context ->
                        if (context.isFinishing || context.isDestroyed) {
                            return
                        }
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                    }
                }
            }
            21 -> {
                val fragment = target as FeedbackActivity
                val data = value as PhotoClickEventData?
                data!!.list?.let {
                    val extraData = data.extraData
                    // Opens media selection in write-review mode with the current list preselected
                    // and preview enabled, and expects a result back.
                    val intent = Intent(fragment, SelectMediaActivity::class.java)
                    intent.putExtra("source", SelectMediaSource.WRITE_REVIEW)
                    intent.putExtra("selected_media_photo_list", it)
                    intent.putExtra("SHOW_PREVIEW", true)
                    intent.putExtra("extra", extraData)
                    fragment.startActivityForResult(
                        intent,
                        6969
                    )
                }
            }
            22 -> {
                val reviewDisplayFragment = target as ReviewDisplayFragment
                // The value must be a Pair of two Booleans, which set the primary and secondary
                // view visibility independently.
                val reviewDisplayViewModel = value as Pair<*, *>
                val visibility = reviewDisplayViewModel.first as Boolean
                val shouldPromptUserToFollow = reviewDisplayViewModel.second as Boolean

                reviewDisplayFragment.primaryView?.visibility = if (visibility) View.VISIBLE else View.GONE
                reviewDisplayFragment.secondaryView?.visibility = if (shouldPromptUserToFollow) View.VISIBLE else View.GONE
            }
            23 -> {
                val recyclerViewAdapter = target as BanksAdapter
                // A null list is ignored, so the adapter keeps its current items.
                val banksList = value as List<Nothing>?
                banksList?.let {
                    recyclerViewAdapter.submitList(it)
                }
            }
            24 -> {
                val cvvFragment = target as CardCVVFragment
                val error = value as String?

                if (error != null) {
                    PaymentsUiUtils.setText(cvvFragment.binding.errorText, error)
                }
            }
            25 -> {
                val activity = target as CreditLineWalletSignUpActivity
                val singUpState = value as SignUpState?

                if (singUpState is SignUpState.Success) {
                    activity.signUpButton.setLoading(false)
                    activity.signUpButton.setButtonEnabled(true)

                    // The success toast is skipped when the message is null or blank.
                    if (!singUpState.message.isNullOrBlank()) {
                        Toast.makeText(activity, singUpState.message, Toast.LENGTH_SHORT).show()
                    }

                    val data = Intent()
                    // The linked wallet goes back to the caller under "linked_wallet" with
                    // RESULT_OK, and then the activity finishes.
                    data.putExtra("linked_wallet", singUpState.linkedWallet)
                    activity.setResult(Activity.RESULT_OK, data)
                    activity.finish()
                } else if (singUpState is SignUpState.Error) {
                    activity.signUpButton.setLoading(false)
                    activity.signUpButton.setButtonEnabled(true)
                    Toast.makeText(activity, singUpState.message, Toast.LENGTH_SHORT).show()
                } else if (singUpState == SignUpState.Loading) {
                    activity.signUpButton.setButtonEnabled(false)
                    activity.signUpButton.setLoading(true)
                }
            }
            26 -> {
                val nativeOtpActivity = target as NativeOTPActivity
                val shouldReset = value as Boolean?
                shouldReset?.let {
                    nativeOtpActivity.verifyButton?.setButtonEnabled(it)
                }
            }
            27 -> {
                val paymentOptionsActivity = target as PaymentOptionsActivity
                val paymentOptionsData = value as WarningBanner?

                if (paymentOptionsData != null) {
                    paymentOptionsActivity.warningBannerContainer?.visibility = View.VISIBLE
                    // A rounded background is applied only when a background color is given.
                    // Otherwise the container keeps its existing background.
                    paymentOptionsData.backgroundColor?.let { backgroundColor ->
                        paymentOptionsActivity.warningBannerContainer?.let {
                            ViewUtils2.setRoundedBackground(
                                paymentOptionsActivity.resources.getDimension(R.dimen.sushi_corner_radius),
                                PaymentsUiUtils.parseColor(backgroundColor), it
                            )
                        }
                    }
                    val body = paymentOptionsData.body
                    // Without a body the text view is hidden, even if a text color is present.
                    if (body != null) {
                        paymentOptionsActivity.warningBannerText?.visibility = View.VISIBLE
                        paymentOptionsActivity.warningBannerText?.text = body
                        val textColor = paymentOptionsData.textColor
                        if (textColor != null) {
                            paymentOptionsActivity.warningBannerText?.setTextColor(
                                PaymentsUiUtils.parseColor(
                                    textColor
                                )
                            )
                        } else {
                            // Text with no explicit color falls back to sushi_yellow_800.
                            paymentOptionsActivity.warningBannerText?.setTextColor(
                                paymentOptionsActivity.resources.getColor(
                                    R.color.sushi_yellow_800
                                )
                            )
                        }
                    } else {
                        paymentOptionsActivity.warningBannerText?.visibility = View.GONE
                    }

                    val iconCode = paymentOptionsData.iconCode
                    // The icon has the same fallback color and is hidden when there is no icon
                    // code.
                    if (iconCode != null) {
                        paymentOptionsActivity.warningBannerIcon?.visibility = View.VISIBLE
                        val iconColor = paymentOptionsData.iconColor
                        if (iconColor != null) {
                            paymentOptionsActivity.warningBannerIcon?.setTextColor(
                                PaymentsUiUtils.parseColor(
                                    iconColor
                                )
                            )
                        } else {
                            paymentOptionsActivity.warningBannerIcon?.setTextColor(
                                paymentOptionsActivity.resources.getColor(
                                    R.color.sushi_yellow_800
                                )
                            )
                        }
                        // The icon code is converted to icon-font text and shown in the same text
                        // view.
                        paymentOptionsActivity.warningBannerIcon?.text =
                            ViewUtils2.getIconFontText(iconCode)
                    } else {
                        paymentOptionsActivity.warningBannerIcon?.visibility = View.GONE
                    }

                } else {
                    paymentOptionsActivity.warningBannerContainer?.visibility = View.GONE
                }
            }
            28 -> {
                val paymentsActivity = target as PaymentsActivity
                val extras = value as Bundle?
                val intent = Intent(paymentsActivity, PaymentWebviewActivity::class.java)
                // The value must be a non-null Bundle. All of its extras are copied to the webview
                // activity.
                intent.putExtras(extras!!)
                // Uses the activity's own webViewRequestCode, so the result is delivered to
                // PaymentsActivity under that code.
                paymentsActivity.startActivityForResult(intent, paymentsActivity.webViewRequestCode)
            }
            else -> {
                val noneEligibleFragment = target as NoneEligibleFragment
                // The value must be a non-null ResultData.
                val result = value as PaymentOptionsUtils.ResultData
                val intent = Intent()
                // The extra key is the payment method itself, so the caller reads the data under
                // that method's name.
                intent.putExtra(result.paymentMethod, result.paymentMethodData)
                // Sets RESULT_OK and finishes the host activity. A detached fragment has no
                // activity, so neither step happens.
                noneEligibleFragment.activity?.setResult(Activity.RESULT_OK, intent)
                noneEligibleFragment.activity?.finish()
            }
        }
    }
}
