/*
 * Routes each LiveData emission to one screen's update logic: the integer kind picks a branch,
 * which casts the stored target to a particular fragment, activity, view model, bottom sheet or
 * view holder and casts the emitted value to the type that branch expects. Kinds 0 to 15 and 17 to
 * 19 are handled inline. Kind 16 and kinds 20 to 28 go to private helpers, and any other kind
 * falls through to the MenuCustomizationFragment progress toggle. The observer keeps no state
 * beyond target and kind, so every effect is a read or write on the target's own members. A kind
 * paired with the wrong target class fails with a ClassCastException at the first cast.
 */
package com.application.zomato.brandreferral.view

import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.application.zomato.bookmarks.views.snippets.viewholders.ViewHolderClickDispatcher
import com.application.zomato.brandreferral.repo.BrandReferralTopContainerData
import com.application.zomato.genericcart.GenericCartFragment
import com.application.zomato.language.sideProfile.genericFormV2.GenericFormActivityV2
import com.application.zomato.legendsCalendar.view.LegendsCalendarFragment
import com.application.zomato.phoneverification.view.PhoneVerificationFragment
import com.application.zomato.pro.membership.data.ProMembershipUiState
import com.application.zomato.pro.membership.view.ProMembershipFragment
import com.application.zomato.subscription.repo.SubscriptionHeaderData
import com.application.zomato.subscription.view.SubscriptionFragment
import com.application.zomato.tabbed.home.DefaultAeroBarClickListener
import com.application.zomato.tabbed.home.InstantCartManagerImpl
import com.application.zomato.tabbed.showcase.ShowcaseActivity
import com.application.zomato.user.bookmarks.BookmarksViewModel
import com.application.zomato.user.bookmarks.NitroBookmarksActivity
import com.application.zomato.zfe.ZFEDashboardFragment
import com.application.zomato.zpl.ZPLFragment
import com.calvizo.calvizoCommonsKit.ui.snippets.type6.ClickRouter
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.genericbottomsheet.GenericBottomSheet
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.CrystalFragmentV2
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.crystalrevolution.postorderpayment.PostOrderPaymentActivity
import com.library.zomato.ordering.db.SavedCartIdentifier
import com.library.zomato.ordering.dine.commons.snippets.actionBarStrip.ActionStripClickListener
import com.library.zomato.ordering.dine.tableReview.domain.DineTableReviewViewModelImpl
import com.library.zomato.ordering.dine.tableReview.view.DineTableReviewFragment
import com.library.zomato.ordering.dine.welcome.view.DineWelcomeFragment
import com.library.zomato.ordering.fullScreenVideoType1.view.FullScreenVideoPlayer0Fragment
import com.library.zomato.ordering.gifting.GiftingFragment
import com.library.zomato.ordering.menucart.helpers.MenuCartHelper
import com.library.zomato.ordering.menucart.repo.CartPageLoadCallType
import com.library.zomato.ordering.menucart.repo.NetworkResource
import com.library.zomato.ordering.menucart.rv.data.MenuItemPayload
import com.library.zomato.ordering.menucart.rv.data.cart.EDVIndexedData
import com.library.zomato.ordering.menucart.rv.viewholders.SuperHitCarouselVH
import com.library.zomato.ordering.menucart.viewmodels.CartFragmentViewModel
import com.library.zomato.ordering.menucart.viewmodels.MenuTabFragmentViewModelImpl
import com.library.zomato.ordering.menucart.views.AddOnRecommendationFragment
import com.library.zomato.ordering.menucart.views.CartActionBottomSheet
import com.library.zomato.ordering.menucart.views.CartFullPageFragment
import com.library.zomato.ordering.menucart.views.CartOosRecommendationFragment
import com.library.zomato.ordering.menucart.views.EDVCustomisationFragment
import com.library.zomato.ordering.menucart.views.EDVFragment
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.library.zomato.ordering.menucart.views.MenuCustomizationFragment
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.android.zcommons.aerobar.AeroBarData
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.common.ConsumableEvent
import com.zomato.commons.events.CommonsEvent
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.CollectionUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.logging.CommonsLogger
import com.zomato.commons.network.Resource
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.utils.StatusBarUtils
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.video.timeDependant.ZStickyCtaData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.ZV2ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.ZV2ImageTextSnippetType7
import com.zomato.ui.lib.utils.CurrentStatusBar
import com.zomato.ui.lib.utils.ImageUtils
import com.zomato.zimageloader.ZImageLoader

/**
 * Observer that hands each emitted value to [target]; [kind] selects which screen's handling applies.
 */
class DispatchingObserver2(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : Observer<Any?> {
    /**
     * Branches that cast with "as X?" accept a null emission and pass it on. Branches that cast
     * with "as X" or force-unwrap fail on null. Several branches ignore o completely and treat the
     * emission only as a trigger.
     */
    override fun onChanged(o: Any?) {
        when (kind) {
            // Brand referral header: a null payload hides the header container. The rest of the
            // block still runs with null fields, so texts, images and colours are set to their
            // empty or fallback states.
            0 -> {
                (target as BrandReferralFragment).apply {
                    val data = o as BrandReferralTopContainerData?
                    val nullTitle = data == null
                    if (nullTitle) brandReferralItemTopData?.visibility = View.GONE
                    else brandReferralItemTopData?.visibility = View.VISIBLE
                    tvTitle?.apply {
                        // The title is always rebound with white text. A null title is passed
                        // through rather than skipped.
                        ViewUtils2.setTextData(this, ZTextData.Companion.create(49, data?.title, null, null, null, null, null, 0, R.color.sushi_white))
                    }
                    tvSubtitle?.apply {
                        ViewUtils2.setTextData(this, ZTextData.Companion.create(23, data?.subtitle1Data, null, null, null, null, null, 0, R.color.sushi_white))
                    }
                    // A static image is used when the animation URL is null or empty. Otherwise
                    // the Lottie-style view replaces the logo and starts playing.
                    if (data?.imageData?.animationData?.url.isNullOrEmpty()) {
                        lottieView?.visibility = View.GONE
                        ivLogo?.run {
                            // The image data is bound twice: directly on the logo, and through
                            // ImageUtils.bindImage together with the container and the fragment's
                            // aspectRatio.
                            ViewUtils2.setImageData(this, data?.imageData, 1f)
                        }
                        ImageUtils.bindImage(
                            ivLogoContainer,
                            ivLogo,
                            data?.imageData,
                            aspectRatio,
                            false
                        )
                    } else {
                        ivLogo?.visibility = View.GONE
                        lottieView?.visibility = View.VISIBLE
                        // A missing repeat count falls back to -1, the same fallback the overlay
                        // animation uses below.
                        lottieView?.repeatCount =
                            data?.imageData?.animationData?.repeatCount ?: -1
                        lottieView?.setAnimationFromUrl(data?.imageData?.animationData?.url)
                        lottieView?.play()
                    }
                    // The overlay is shown only when overlayImageData exists and its URL is
                    // non-empty. A present object with an empty URL still hides it.
                    if (data?.overlayImageData == null || data.overlayImageData?.url.isNullOrEmpty()) {
                        lottieViewOverlay?.visibility = View.GONE
                    } else {
                        lottieViewOverlay?.visibility = View.VISIBLE
                        lottieViewOverlay?.setAnimationFromUrl(data.overlayImageData?.url)
                        val repeatCount = data.overlayImageData?.repeatCount
                        // Only a positive repeat count is applied. For example, 3 stays 3, while
                        // 0, a negative value or null all become -1.
                        if ((repeatCount ?: 0) > 0) {
                            lottieViewOverlay?.repeatCount = data.overlayImageData?.repeatCount!!
                        } else {
                            lottieViewOverlay?.repeatCount = -1
                        }
                        lottieViewOverlay?.play()
                    }
                    // If the let yields null, for example because the fragment has no context, the
                    // colour falls back to R.color.z_red.
                    val intColor =
                        context?.let { ViewUtils2.getColor(it, data?.bgColor) } ?: ResourceUtils.getColor(
                            R.color.z_red)
                    // The same resolved colour is applied to the header, the pro title and the
                    // status bar, so all three match.
                    brandReferralItemTopData?.setBackgroundColor(intColor)
                    tvProTitle?.setBackgroundColor(intColor)
                    tvGoPro?.setTextColor(Color.WHITE)
                    tvGoPro?.visibility = View.VISIBLE
                    activity?.let {
                        // Dark status-bar styling is set before the colour. A failure while
                        // setting the window colour is logged and swallowed, so the header still
                        // renders.
                        StatusBarUtils.setStatusBarDark(it)
                        try {
                            it.getWindow().setStatusBarColor(intColor)
                        } catch (e: Exception) {
                            CommonsLogger.logException(e)
                        }
                    }
                }
            }
            // Cart overlay: the overlay view is sized and bound with the new item, including null.
            1 -> {
                (target as GenericCartFragment).run {
                    val data = o as NitroOverlayData?
                    @Suppress("UNCHECKED_CAST")
                    val settings = (binding?.layoutFullScreenOverlay as? NitroOverlay<NitroOverlayData>)
                    settings?.apply {
                        setSizeType(5)
                        setItem(data)
                    }
                    // Only a non-null overlay whose overlayType is 1 clears the cart widget's
                    // data.
                    if (data != null && data.overlayType == 1) {
                        cartWidget?.clearData()
                    }
                }
            }
            // A null emission is ignored entirely and onPrefillSuccess is not called.
            2 -> {
                (target as GenericFormActivityV2).run {
                    if (o != null) {
                        // The form result string is stored under FORM_PARAM_KEY before
                        // onPrefillSuccess runs, so that callback can already read it. A
                        // non-Intent value stores null.
                        portalFormViewModel
                            .extraApiParams[GenericFormActivityV2.FORM_PARAM_KEY] = (o as? Intent)?.getStringExtra(GenericFormActivityV2.FORM_RESULT_EXTRA)
                        portalFormViewModel.onPrefillSuccess()
                    }
                }
            }
            // Expects a non-null Pair of an item list and a Boolean animate flag. A null emission
            // fails the cast.
            3 -> {
                (target as LegendsCalendarFragment).run {
                    val data = o as Pair<*, *>
                    tabRecyclerView?.visibility = View.VISIBLE
                    @Suppress("UNCHECKED_CAST")
                    calendarAdapter?.setData(data.first as List<UniversalRvData>)
                    // The list is always set, but the layout animation is scheduled only when the
                    // second value is true.
                    if (data.second as Boolean) tabRecyclerView?.scheduleLayoutAnimation()
                }
            }
            // TextUtils.isEmpty treats null and "" alike, so a toast appears only for a real
            // message.
            4 -> {
                (target as PhoneVerificationFragment).run {
                    val error = o as String?
                    if (!TextUtils.isEmpty(error)) {
                        Toast.makeText(context, error, Toast.LENGTH_SHORT)
                            .show()
                    }
                }
            }
            // The three should-update flags are independent, so one emission can refresh the
            // overlay, the list and single items in any combination.
            5 -> {
                (target as ProMembershipFragment).run {
                    val data = o as ProMembershipUiState
                    if (data.shouldUpdateOverlay) overlay.setItem(data.overlayData)
                    if (data.shouldUpdateItems) {
                        val items = data.items
                        // An empty item list clears the adapter instead of setting an empty list.
                        if (items.isEmpty()) rvPlansListHelper?.clearData()
                        else rvPlansListHelper?.setData(items)
                    }
                    // Each payload pair is (position, payload). The position is read as any Number
                    // and truncated to Int, so a Long 4 updates item 4.
                    if (data.shouldUpdatePayloads) data.itemPayloads.forEach { (first, second) ->
                        rvPlansListHelper?.updateItem((first as Number).toInt(), second)
                    }
                }
            }
            // Subscription header: each part is bound only when its field is present, except the
            // subtitle text, which is always set.
            6 -> {
                (target as SubscriptionFragment).run {
                    val data = o as SubscriptionHeaderData?
                    val bgMedia = data?.bgMedia
                    // A missing background medium, or one whose type is not "image"
                    // (case-insensitive), hides the background container.
                    if (bgMedia != null) {
                        if (bgMedia.type.equals("image", ignoreCase = true)) {
                            bgImageContainer?.visibility = View.VISIBLE
                            flRoot?.visibility = View.VISIBLE
                            val image = bgMedia.mediaData as? ImageData
                            // The container and root are made visible for an image medium even
                            // when the URL is empty. Loading, sizing and the click handler apply
                            // only with a non-empty URL.
                            if (image != null && !image.url.isNullOrEmpty()) {
                                // Height is device width divided by the aspect ratio, defaulting
                                // to 1.48. For example, 1080 / 1.48 = 729.7, which toInt truncates
                                // to 729 px.
                                val height = ViewUtils.getDeviceWidth() /
                                    (image.aspectRatio ?: 1.48f)
                                bgImageContainer?.layoutParams?.height = height.toInt()
                                // The alpha starts at 0 and animates to 1 over 1000 ms, so the
                                // image fades in while the load proceeds.
                                bgImageContainer?.alpha = 0f
                                bgImageContainer?.visibility = View.VISIBLE
                                ZImageLoader.loadImage(
                                    bgImageContainer,
                                    image.url,
                                    ViewUtils2.getPlaceholderDrawable(
                                        image.placeHolderColor, bgImageContainer,
                                    ),
                                    image.crossFadeConfig?.toImageLoaderCrossFadeConfig()
                                )
                                bgImageContainer?.animate()?.alpha(1f)?.apply {
                                    duration = 1000L
                                }?.start()
                                bgImageContainer?.setOnClickListener(
                                    ViewHolderClickDispatcher(2, this, image)
                                )
                            }
                        } else {
                            bgImageContainer?.visibility = View.GONE
                        }
                    } else {
                        bgImageContainer?.visibility = View.GONE
                    }
                    // The corner radius is given in dp and converted to px. It is applied only
                    // when bottomCornerRadius is present, with fractions dropped by toInt.
                    data?.bottomCornerRadius?.toInt()?.let { radius ->
                        flRoot?.run {
                            ViewUtils2.setCornerRadius(
                                this, ViewUtils2.dpToPx(radius), null,
                            )
                        }
                    }
                    // Only the bottom padding is changed. The null arguments leave the other sides
                    // unchanged.
                    data?.bottomPadding?.toInt()?.let { padding ->
                        ViewUtils2.setPaddingValues(
                            purchaseFeedbackButton, null, null, null, ViewUtils2.dpToPx(padding)
                        )
                    }
                    // This runs even when data is null, giving an empty white subtitle.
                    ViewUtils2.setTextData(
                        purchaseFeedbackButton, ZTextData.Companion.create(
                            32, data?.subtitle1Data, null, null, null, null, null, 0, R.color.sushi_white
                        )
                    )
                    // The fragment's bgColor field changes only when bgColorData is present.
                    // Otherwise it keeps its previous value, which the back-icon contrast check
                    // below reads.
                    val navData = data?.navigationHeaderData
                    navData?.bgColorData?.let { bgColorData ->
                        bgColor = context
                            ?.let { ViewUtils2.getColor(it, bgColorData) }
                            ?: ResourceUtils.getColor(R.color.black)
                    }
                    // The left icon code is converted to icon-font text on the back view.
                    navData?.leftIconData?.let { leftIconData ->
                        back?.text = ViewUtils2.iconCodeToText(leftIconData.get_code())
                    }
                    // A missing title hides the title view instead of leaving stale text.
                    val titleData = navData?.titleData
                    if (titleData != null) {
                        ViewUtils2.setTextData(
                            this.title,
                            ZTextData.Companion.create(35, titleData, null, null, null, null, null, 0, R.color.sushi_black)
                        )
                        this.title?.visibility = View.VISIBLE
                    } else {
                        title?.visibility = View.GONE
                    }
                    // Toggles between the full navigation header and the minimal header. A null
                    // flag leaves both as they were.
                    data?.shouldHideHeader?.let { shouldHideHeader ->
                        navigationHeader?.visibility = if (shouldHideHeader) View.GONE else View.VISIBLE
                        clMinimalHeader?.visibility = if (shouldHideHeader) View.VISIBLE else View.GONE
                    }
                    // The flag is mapped to CurrentStatusBar and then back to a status-bar call.
                    // Nothing happens when the flag is null or the fragment has no activity.
                    data?.isStatusBarTextColorLight?.let { isStatusBarTextColorLight ->
                        val currentStatusBar = if (isStatusBarTextColorLight) CurrentStatusBar.LIGHT else CurrentStatusBar.DARK
                        activity?.let { activity ->
                            if (currentStatusBar == CurrentStatusBar.LIGHT) {
                                StatusBarUtils.setStatusBarLight(activity)
                            } else {
                                StatusBarUtils.setStatusBarDark(activity)
                            }
                        }
                    }
                    // The back icon contrasts with bgColor: white on a dark background, black
                    // otherwise.
                    if (SubscriptionFragment.isDarkColor(bgColor)) {
                        back?.setTextColor(resources.getColor(R.color.white))
                    } else {
                        back?.setTextColor(resources.getColor(R.color.black))
                    }
                }
            }
            // Showcase aero bar: a non-null emission is only a signal and its contents are never
            // read. It selects the saved-cart bar, which has a compound "view cart" action.
            7 -> {
                (target as ShowcaseActivity).run {
                    val aerobarData = o as AeroBarData?
                    if (aerobarData != null) {
                        val cartSummaryText = InstantCartManagerImpl.getCartSummaryText()
                        // The saved-cart bar uses the fixed id "SAVED_INSTANT_CART", while the
                        // fallback bar below uses the restaurant id as its id.
                        val savedCartAeroBar = AeroBarData(9).apply {
                            titleTextData = TextData(
                                InstantCartManagerImpl.aeroBarTitle,
                                ColorData("black", "500"),
                                TextSizeData("semibold", "300")
                            )
                            subtitleTextData = TextData(
                                ResourceUtils.getString(R.string.view_full_menu),
                                ColorData("red", "500"),
                                TextSizeData("medium", "100"),
                                null,
                                IconData("e875")
                            )
                            compoundBtnActionSubtitleData = TextData(
                                cartSummaryText,
                                ColorData("white", "500")
                            )
                            compoundBtnActionTitleData = TextData(
                                ResourceUtils.getString(R.string.view_cart),
                                ColorData("white", "500"),
                                null,
                                null,
                                IconData("e875")
                            )
                            isShowLeftIconAction = false
                            setShowRightIconAction(false)
                            setImageUrl(InstantCartManagerImpl.aeroBarImageUrl)
                            setId("SAVED_INSTANT_CART")
                            setPersistantState(false)
                            // The main deeplink opens the menu for InstantCartManagerImpl.resId
                            // with the INSTANT_CART identifier. The compound deeplink opens the
                            // cart for the same restaurant.
                            setDeeplink(
                                OrderSDK.getMenuDeeplink(
                                    false,
                                    InstantCartManagerImpl.resId, SavedCartIdentifier.INSTANT_CART, "showcase", null
                                )
                            )
                            setCompoundDeeplink(
                                OrderSDK.getCartDeeplink(
                                    InstantCartManagerImpl.resId,
                                    "showcase"
                                )
                            )
                            aeroBarClickListener = aeroBarClickListenerLazy.value
                        }
                        // With a provider, the saved-cart bar is shown and return@run leaves the
                        // whole branch. Without a provider, execution falls through to build the
                        // instant-cart bar, whose show call is then a no-op.
                        val provider = aeroBarProvider
                        if (provider != null) {
                            provider.showAeroBar(savedCartAeroBar)
                            return@run
                        }
                    }
                    // Reached for a null emission, or when no aero bar provider exists. Builds a
                    // simpler bar with a single "view full menu" right action.
                    val instantCartAeroBar = AeroBarData(9).apply {
                        setTitleTextData(
                            TextData(
                                InstantCartManagerImpl.aeroBarTitle,
                                ColorData("black", "500"),
                                TextSizeData("extrabold", "500")
                            )
                        )
                        setImageUrl(InstantCartManagerImpl.aeroBarImageUrl)
                        setId(InstantCartManagerImpl.resId.toString())
                        isShowLeftIconAction = false
                        setShowRightIconAction(false)
                        rightActionTextData = TextData(
                            ResourceUtils.getString(R.string.view_full_menu),
                            ColorData("red", "500"),
                            TextSizeData("bold", "300"),
                            null,
                            IconData("e875")
                        )
                        setRightActionTackbackText(
                            ResourceUtils.getString(
                                R.string.view_full_menu
                            )
                        )
                        aeroBarClickListener = DefaultAeroBarClickListener()
                        setPersistantState(false)
                        setDeeplink(
                            OrderSDK.getMenuDeeplink(
                                false,
                                InstantCartManagerImpl.resId, SavedCartIdentifier.INSTANT_CART, "showcase", null
                            )
                        )
                        // This assignment comes last, so aeroBarClickListenerLazy.value is the
                        // listener the bar ends up with.
                        aeroBarClickListener = aeroBarClickListenerLazy.value
                    }
                    aeroBarProvider?.showAeroBar(instantCartAeroBar)
                }
            }
            // The emitted value is ignored; any emission refreshes the bookmarks repository.
            8 -> {
                (target as NitroBookmarksActivity).run {
                    (viewModel as BookmarksViewModel).repository.refresh()
                }
            }
            // Resource handling is delegated to ZFEDashboardFragment's own static handler.
            9 -> {
                ZFEDashboardFragment.handleDashboardResource(target as ZFEDashboardFragment, o as Resource<*>?)
            }
            // ZPL overlay: after binding the overlay item, the overlay is shown, the
            // pull-to-refresh spinner is stopped, the location edit layout is hidden and
            // isCheckoutInProgress is reset.
            10 -> {
                (target as ZPLFragment).run {
                    val data = o as NitroOverlayData?
                    @Suppress("UNCHECKED_CAST")
                    val settings = (overlayLayout as? NitroOverlay<NitroOverlayData>)
                    settings?.apply {
                        setItem(data)
                    }
                    overlayLayout?.visibility = View.VISIBLE
                    srlMainLayout?.isRefreshing = false
                    clLocationEditMainLayout?.visibility = View.GONE
                    isCheckoutInProgress = false
                }
            }
            // Bottom-sheet primary button: a null ButtonData hides it.
            11 -> {
                (target as GenericBottomSheet).run {
                    val buttonData = o as ButtonData?
                    if (buttonData == null) binding.qdBottomButton.root.visibility = View.GONE
                    else {
                        // Missing type and size default to "solid" and "large". This writes into
                        // the emitted ButtonData object itself.
                        buttonData.apply {
                            type = type ?: "solid"
                            size = size ?: "large"
                        }
                        val buttonView = binding.qdBottomButton.root
                        // A click router is attached only when the button has a clickAction.
                        buttonData.clickAction?.let { action ->
                            buttonView.setOnClickListener(
                                ClickRouter(this, 1, action, buttonData)
                            )
                        }
                        GenericBottomSheet.setButtonData(binding.qdBottomButton.root as? ViewGroup, buttonData)
                        // Without a second button, the layout is adjusted for a single button and
                        // given the extra-large bottom margin. The safe cast skips the margin if
                        // the params are not MarginLayoutParams.
                        if (sheetConfig?.bottomButton2Exists != true) {
                            adjustForSingleButton()
                            (binding.qdBottomButton.root.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin =
                                ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
                        }
                        // The micro top margin is added only for sheets whose data type is
                        // TOP_MARGIN_TYPE.
                        if (data?.type == GenericBottomSheet.TOP_MARGIN_TYPE) {
                            (binding.qdBottomButton.root.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin =
                                ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
                        }
                    }
                }
            }
            // The emitted value is ignored; any emission hides the curtain view.
            12 -> {
                (target as CrystalFragmentV2).run {
                    getViewBinding().run {
                        curtain.visibility = View.GONE
                    }
                }
            }
            // Expects Pair(Intent, request code) or null. The activity is launched only while this
            // activity is neither finishing nor destroyed. The code is read as any Number and
            // converted to Int.
            13 -> {
                (target as PostOrderPaymentActivity).run {
                    (o as Pair<*, *>?)?.let { pair ->
                        if (!isFinishing && !isDestroyed) {
                            startActivityForResult(pair.first as Intent, (pair.second as Number).toInt())
                        }
                    }
                }
            }
            // The target is a view model here. o must be a non-null CommonsEvent, and only the
            // payload "dine_event_payment_success" invokes onPaymentSuccess.
            14 -> {
                (target as DineTableReviewViewModelImpl).apply {
                    val payload = (o as CommonsEvent).payload
                    if ((payload as? String) == "dine_event_payment_success") onPaymentSuccess.invoke()
                }
            }
            // Expects Pair(child index, snippet data). The pair is unwrapped only when actionBar
            // is non-null, so a null pair is harmless while there is no action bar.
            15 -> {
                (target as DineTableReviewFragment).apply {
                    val pair = o as Pair<*, *>?
                    actionBar?.let { actionStrip ->
                        val index = (pair!!.first as Number).toInt()
                        val item = pair.second as ZV2ImageTextSnippetDataType7
                        (actionStrip.container.getChildAt(index) as? ZV2ImageTextSnippetType7)?.run {
                            setData(item)
                            setOnClickListener(ActionStripClickListener(actionStrip, index, item))
                        }
                    }
                }
            }
            16 -> {
                resolveWelcomeAction(o)
            }
            17 -> {
                (target as FullScreenVideoPlayer0Fragment).apply {
                    button?.setData(o as ZStickyCtaData?)
                }
            }
            // list!! is evaluated only when giftingAdapter is non-null, because the safe call
            // skips its arguments. A null list fails only when an adapter exists.
            18 -> {
                (target as GiftingFragment).run {
                    @Suppress("UNCHECKED_CAST")
                    val list = o as List<UniversalRvData>?
                    giftingAdapter?.setData(list!!)
                }
            }
            // The emitted value is ignored. Autoscroll is turned off before the coupon visibility
            // is recomputed.
            19 -> {
                (target as SuperHitCarouselVH).run {
                    data?.setAutoScrollEnabled(false)
                    runCouponVisibiltyUpdate()
                }
            }
            20 -> {
                onCartModeChanged(o)
            }
            21 -> {
                onMenuFabTooltipData(o)
            }
            22 -> {
                updateAddOnItemQuantity(o)
            }
            23 -> {
                bindBottomButton(o)
            }
            24 -> {
                onCartEvent(o)
            }
            25 -> {
                CartOosRecommendationFragment.onButtonDataChanged(target as CartOosRecommendationFragment, o as ButtonData?)
            }
            26 -> {
                onEdvDataChanged(o)
            }
            27 -> {
                dismissEdvFragment(o)
            }
            28 -> {
                updateCartVisibility(o)
            }
            else -> {
                setProgressVisible(o)
            }
        }
    }

    /**
     * The action is resolved only for non-null data, while the fragment is added and its activity
     * is neither finishing nor destroyed. Otherwise the emission is dropped.
     */
    private fun resolveWelcomeAction(o: Any?) {
        val welcomeFragment = target as DineWelcomeFragment
        val data = o as ActionItemData?
        if (data != null) {
            val fragment = welcomeFragment.takeIf { it.isAdded }
            if (fragment != null) {
                val activity = fragment.activity
                if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    ActionItemResolver.resolve(
                        data,
                        activity,
                        null,
                        null,
                        null,
                        FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
                    )
                }
            }
        }
    }

    /**
     * The emitted value is ignored; the current mode is re-read from the view model.
     * cartModeActive is updated with postValue, which is asynchronous, while cartActiveState is
     * set directly with value and changes at once.
     */
    private fun onCartModeChanged(o: Any?) {
        val viewModel = target as CartFragmentViewModel
        viewModel.cartModeActive.postValue(viewModel.isCartModeActive())
        val isActive = viewModel.isCartModeActive()
        val cartActiveState = viewModel.cartActiveState
        if (isActive) {
            val repo = viewModel.cartRepo
            repo.isCartOpened = true
            cartActiveState.value = true
            // A fresh load happens when the time since the last fetch reaches the TTL. A missing
            // config gives a TTL of 0, so every activation reloads. For example, a fetch 10 s ago
            // with a 30000 ms TTL takes the refresh branch instead.
            val elapsed = System.currentTimeMillis() - repo.lastCartFetchTime
            val ttl = repo.cartCacheConfig?.ttl ?: 0L
            if (elapsed >= ttl) {
                repo.loadCart(false, null, null, CartPageLoadCallType.EXPIRED)
            } else {
                val cartData = repo.cartDataLiveData.value
                // Within the TTL, the cached cart is refreshed only if cart data exists and a
                // view-cart click timestamp has been recorded. Otherwise nothing is fetched.
                if (cartData != null && repo.viewCartClickTimestamp != 0L) {
                    repo.viewCartClickTimestamp
                    val fetchJob = repo.cartFetchJob
                    // The call is marked CONCURRENT when fetchJob.isActive is true, otherwise
                    // NOT_EXPIRED.
                    repo.refreshCart(
                        cartData,
                        if (fetchJob?.isActive == true) CartPageLoadCallType.CONCURRENT else CartPageLoadCallType.NOT_EXPIRED,
                        viewModel.loadSource
                    )
                    // Resetting the timestamp means a later activation within the TTL does not
                    // refresh again unless a new click records one.
                    repo.viewCartClickTimestamp = 0L
                }
            }
            // Runs after any load or refresh has been started, on every activation.
            viewModel.onCartModeActivated()
        } else {
            // Leaving cart mode clears the active flag, posts a hide-progress event and nulls the
            // page data and extras, so a later activation starts from empty.
            cartActiveState.value = false
            viewModel.cartProgressEvent.postValue(ConsumableEvent(Pair(false, null)))
            viewModel.cartPageData.value = null
            viewModel.cartPageExtras.value = null
        }
    }

    /**
     * The button data is applied even when null. A click router is attached only when a
     * clickAction exists.
     */
    private fun bindBottomButton(o: Any?) = (target as CartActionBottomSheet).run {
        val bottomButtonData = (o as ButtonData?)
        bottomButton.setButtonData(bottomButtonData, R.dimen.dimen_0)
        bottomButtonData?.clickAction?.let { clickAction ->
            bottomButton.setOnClickListener(
                ClickRouter(
                    bottomButtonData,
                    2,
                    this,
                    clickAction
                )
            )
        }
    }

    /**
     * The payload must be a String, or it is ignored. "order_success_state" notifies the view
     * model, and any other string does nothing.
     */
    private fun onCartEvent(o: Any?) = (target as CartFullPageFragment).run {
        (o as CommonsEvent).payload
            .let { it as? String }
            ?.let {
                when (it) {
                    "order_success_state" -> viewModel?.onOrderSuccess()
                    "crystal_polling_state" -> viewModel?.cartRepo?.premiumCheckoutFlow?.cartRepo?.run {
                        makeOrderResponse?.let {
                            NetworkResource.success(it).apply {
                                orderResponseLiveData.postValue(this)
                            }
                        }
                    }
                    else -> {}
                }
            }
    }

    /**
     * Only data whose index equals selectedPosition is applied, so updates for other tabs are
     * dropped.
     */
    private fun onEdvDataChanged(o: Any?) = (target as EDVCustomisationFragment).run {
        (o as EDVIndexedData?)
            .takeIf { it?.index == selectedPosition }
            ?.apply {
                // The data is unpacked as (adapter position, change payload) and passed to
                // notifyItemChanged, so only that row is partially rebound.
                val (pos, item) = @Suppress("UNCHECKED_CAST") (data as Pair<Int, Any?>)
                adapter?.notifyItemChanged(pos, item)
            }
    }

    private fun dismissEdvFragment(o: Any?) = (target as EDVFragment).run {
        // The isAdded check avoids dismissing a fragment that is not attached. Dismissing with
        // state loss also works after the state has been saved.
        if (isAdded) dismissAllowingStateLoss()
    }

    private fun updateCartVisibility(o: Any?) = (target as MenuCartActivity).run {
        // The nullable Boolean is handed to CartVisibilityAction unchanged, so null reaches the
        // action as null.
        performAction(MenuCartActivity.CartVisibilityAction(this, (o as Boolean?)))
    }

    private fun setProgressVisible(o: Any?) =
        (target as MenuCustomizationFragment).run {
            // Only an explicit true shows the progress view; false and null both hide it.
            progressView.visibility =
                if ((o as Boolean?) == true) View.VISIBLE else View.GONE
        }

    /**
     * The emitted value is ignored. The tooltip decision uses the FAB tooltip TTL in days and the
     * last-shown time stored in preferences.
     */
    private fun onMenuFabTooltipData(o: Any?) = (target as MenuTabFragmentViewModelImpl).run {
        val tooltipTtlInDays = getMenuFabButtonData()?.value?.tooltipConfig?.tooltipTtlInDays ?: 0L
        // A TTL of 0 or a missing config never shows the tooltip.
        val shouldShowTooltip = if (tooltipTtlInDays != 0L) {
            val lastShownTimeMills =
                BasePreferencesManager.getLong(
                    "last_fab_tour_shown_time_in_mill_sec",
                    0L
                )
            val currentTimeMillis = System.currentTimeMillis()
            // TTL is configured in days
            val ttlMillis = tooltipTtlInDays * 86400000
            ttlMillis != 0L && lastShownTimeMills + ttlMillis < currentTimeMillis
        } else {
            false
        }

        // The tooltip waits while an overlay or popup is pending, so it never competes with them.
        if (shouldShowTooltip && pendingOverlayData.value == null && getPendingPopupData().value == null) {
            val menuInfo = getMenuData().menuInfo
            // The tooltip is posted only when the menu has no blocker items. A null menuInfo
            // counts as empty.
            if (CollectionUtils.isEmpty(menuInfo?.blockerItems)) {
                getShowFabTooltip().postValue(true)
            }
        }
    }

    /**
     * Every recommendation entry that is menu item data with the payload's id gets its count set
     * to the payload quantity. That row is then rebound with the payload.
     */
    private fun updateAddOnItemQuantity(o: Any?) =
        (target as AddOnRecommendationFragment).run {
            val payload = o as MenuItemPayload
            recommendationAdapter?.items?.forEachIndexed { i, item ->
                item.takeIf(MenuCartHelper.isMenuItemData)
                    ?.let { MenuCartHelper.getMenuItemData(item) }
                    ?.takeIf { it.id == payload.id }
                    ?.apply { count = payload.qty
                        // The notify runs inside the apply, so rows are rebound only after their
                        // count has been updated.
                        recommendationAdapter?.notifyItemChanged(i, payload)
                    }
            }
        }
}
