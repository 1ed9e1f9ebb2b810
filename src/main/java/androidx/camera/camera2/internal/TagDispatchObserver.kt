/*
 * Routes a LiveData value to one of many screens, choosing the handler by an integer tag fixed
 * when the observer is built. Each instance holds one owner and one tag. onChanged casts the owner
 * to the type that tag expects, then applies the value to that owner's views, view model or live
 * data. Tags 0 to 28 each have their own branch, and every other tag falls to the final branch.
 * The caller must pair owner and tag correctly, since a mismatch throws ClassCastException on the
 * first emitted value. Some branches hand work on to other tag-dispatching helpers, such as
 * runnables and click listeners built with their own tags.
 */
package androidx.camera.camera2.internal

import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Toast

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

import com.application.zomato.R
import com.application.zomato.brandreferral.view.BrandReferralFragment
import com.application.zomato.brandreferral.view.UpdateButtonActionModel
import com.application.zomato.gold.newgold.cart.views.GoldCartFragment
import com.application.zomato.language.DispatchingClickListener
import com.application.zomato.language.sideProfile.genericForm.GenericFormActivity
import com.application.zomato.legendsCalendar.view.LegendsCalendarFragment
import com.application.zomato.notification.NotificationPrefsFragment
import com.application.zomato.phoneverification.viewmodel.PhoneVerificationViewModel
import com.application.zomato.pro.planPage.v1.data.ProPlanPageBottomContainer
import com.application.zomato.pro.planPage.v2.view.ClickActionListener
import com.application.zomato.pro.planPage.v2.view.ProPlanPageV2Fragment
import com.application.zomato.qrScanner.view.ClickDispatcher
import com.application.zomato.qrScanner.view.QrCaptureActivity
import com.application.zomato.red.screens.faq.GoldFaqFragment
import com.application.zomato.red.screens.refundMembership.view.ProMembershipRefundFragment
import com.application.zomato.subscription.view.SubscriptionAlertListener
import com.application.zomato.subscription.view.SubscriptionFragment
import com.application.zomato.tabbed.data.TabData
import com.application.zomato.tabbed.fragment.TabsFragment
import com.application.zomato.user.cover.view.CoverPhotoFragment
import com.application.zomato.user.drawer.DrawerFragment
import com.application.zomato.zfe.ZFEDashboardFragment
import com.application.zomato.zomatoMoney.ZomatoMoneyLandingPageFragment
import com.application.zomato.zpl.ZPLFragment
import com.application.zomato.zpl.ZplActionListener
import com.calvizo.calvizoCommonsKit.base.rv.BaseRecyclerViewInitializerImpl
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants.ApiRequestType
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants.LoadingErrorState
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models.LoadingErrorOverlayDataType
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.CrystalTopFragmentV2
import com.library.zomato.commonskit.phoneverification.model.PhoneVerificationBaseResponse
import com.library.zomato.commonskit.phoneverification.model.VerifyPhoneResponse
import com.library.zomato.ordering.crystalrevolution.postorderpayment.PostOrderPaymentActivity
import com.library.zomato.ordering.dine.history.orderDetails.view.DineHistoryOrderFragment
import com.library.zomato.ordering.dine.paymentStatus.data.DinePaymentStatusPageModel
import com.library.zomato.ordering.dine.paymentStatus.domain.ZDinePaymentStatusActiveOrder
import com.library.zomato.ordering.dine.paymentStatus.view.DinePaymentStatusFragment
import com.library.zomato.ordering.dine.tableReview.view.DineTableReviewFragment
import com.library.zomato.ordering.gifting.GiftingFragment
import com.library.zomato.ordering.instructions.view.InstructionsFragment
import com.library.zomato.ordering.menucart.NewCartButton
import com.library.zomato.ordering.menucart.views.BaseMenuCustomizationFragment
import com.library.zomato.ordering.menucart.views.BoxMenuCustomizationFragment
import com.library.zomato.ordering.utils.ActionItemResolver
import com.library.zomato.ordering.utils.AlertUtils
import com.library.zomato.ordering.utils.ZTracker
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.popups.BaseAlertPopupUtils
import com.zomato.android.zcommons.tabbed.data.SearchSnippetHeaderData
import com.zomato.commons.events.Event
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource
import com.zomato.ui.android.baseClasses.StatusBarConfig
import com.zomato.ui.android.baseClasses.StatusBarConfigHandler
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.dimenToPixels
import com.zomato.ui.atomiclib.utils.getColorFromColorData
import com.zomato.ui.atomiclib.utils.getColorIntOrNull
import com.zomato.ui.atomiclib.utils.getGravityFromAlignment
import com.zomato.ui.atomiclib.utils.getSafely
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.setBackgroundColorData
import com.zomato.ui.atomiclib.utils.setDataElseHide
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.setViewMargins
import com.zomato.ui.lib.data.action.GenericRefreshData
import com.zomato.ui.lib.snippets.SnippetResponseData

import eightbitlab.com.blurview.BlurView

import kotlin.Pair
import kotlin.Triple

/**
 * Holds no state besides the two constructor values, both exposed as JVM fields. The same class
 * serves every screen, so the tag alone decides how the owner and value are read.
 */
class TagDispatchObserver constructor(
    @JvmField val owner: Any?,
    @JvmField val tag: Int
) : Observer<Any?> {
    /**
     * Runs on each emission. The expected value type differs per tag and is cast unchecked. A null
     * either flows on as null or throws, depending on whether that branch casts to a nullable type
     * or uses !!.
     */
    override fun onChanged(value: Any?) {
        when(tag) {
            // Setting value on the mediator needs the main thread. That holds because LiveData
            // delivers onChanged on the main thread.
            0 -> {
                // The served CameraX's redirectable live data is a MediatorLiveData.
                (owner as MediatorLiveData<Any?>).value = value
            }
            1 -> {
                // camera-view's forwarding live data, package-private there, is a MediatorLiveData.
                (owner as MediatorLiveData<Any?>).value = value
            }
            // Finds the button slot by position in the bottom container. Each slot is a
            // FrameLayout whose first child is the button and whose second is the progress bar. If
            // the container is null, has no child at that position, or the child is not a
            // FrameLayout, the update is dropped.
            2 -> {
                (owner as BrandReferralFragment).apply {
                    val model = value as UpdateButtonActionModel
                    val position = model.position
                    val buttonData = model.buttonData
                    val showLoader = model.showLoader
                    val layout = bottomContainer
                    val buttonContainer = layout?.getChildAt(position) as? FrameLayout
                    if (buttonContainer != null) {
                        val button = buttonContainer.getChildAt(0) as? ZButton
                        val loader = buttonContainer.getChildAt(1) as? ProgressBar
                        // Showing the loader blanks the button text rather than hiding the button,
                        // so the slot keeps its size. Hiding the loader restores the text by
                        // applying the full button data again.
                        if (showLoader) {
                            button?.text = ""
                            loader?.visibility = View.VISIBLE
                        } else {
                            loader?.visibility = View.GONE
                            button?.setData(buttonData)
                        }
                    }
                }
            }
            3 -> {
                (owner as GoldCartFragment).apply {
                    // Null cart data hides the checkout button. Non-null data is applied to the
                    // button before it is made visible. Nothing happens when the binding or the
                    // button view is missing.
                    val cartButtonData = value as NewCartButton.CartButtonData?
                    val cartButtonView = binding?.goldPurchaseCheckoutButton
                    if (cartButtonView != null) {
                        val cartVisible = cartButtonData != null
                        if (cartButtonData != null) {
                            binding?.goldPurchaseCheckoutButton?.setCartButtonData(cartButtonData)
                            // Posts a runnable with tag 7 on the fragment's view, so that step
                            // runs after this callback returns rather than inside it.
                            view?.post(TargetTaskRunnable(this, 7))
                        }
                        cartButtonView.visibility = if (cartVisible) View.VISIBLE else View.GONE
                    }
                }
            }
            4 -> {
                (owner as GenericFormActivity).apply {
                    // Any emitted value closes the activity; the value itself is ignored.
                    finish()
                }
            }
            5 -> {
                (owner as LegendsCalendarFragment).apply {
                    // Does nothing while the fragment has no context.
                    val color = value as ColorData?
                    context?.let {
                        // Falls back to a fixed pink resource color when the color data is null or
                        // cannot be resolved. The same color goes to four views so they read as
                        // one surface.
                        val c = getColorFromColorData(it, color) ?: ResourceUtils.getColor(R.color.sushi_pink_900)
                        mRootContainer?.setBackgroundColor(c)
                        mLegend?.setBackgroundColor(c)
                        mProgressContainer?.setBackgroundColor(c)
                        mMonthText?.setBackgroundColor(c)
                    }
                }
            }
            6 -> {
                (owner as BlurView).apply {
                    // Only true shows the blur view; false and null both set it to GONE.
                    if ((value as Boolean?) == true) {
                        visibility = View.VISIBLE
                    } else {
                        visibility = View.GONE
                    }
                }
            }
            7 -> {
                (owner as NotificationPrefsFragment).apply {
                    // Expects a non-null Boolean, which becomes the button's enabled state as is.
                    val v = value as Boolean?
                    button.isEnabled = v!!
                }
            }
            8 -> {
                (owner as PhoneVerificationViewModel).apply {
                    // Turns an OTP request resource into updates on the view model's result,
                    // loading and error live data.
                    val responseOTP = value as Resource<*>?
                    when (responseOTP?.status) {
                        Resource.Status.SUCCESS -> {
                            val baseCall = responseOTP.data as PhoneVerificationBaseResponse?
                            if (baseCall != null) {
                                if (baseCall.isSuccessful) {
                                    // Only a VerifyPhoneResponse carries a countdown; any other
                                    // successful response reports 0.
                                    val verifyCallCountdown = (baseCall as? VerifyPhoneResponse)?.countdown ?: 0
                                    // Publishes the number, countdown and server message as one
                                    // Triple, so the observer gets all three in a single emission.
                                    otpCallChangeLiveData.value = Triple(mobileNumber, verifyCallCountdown, baseCall.message)
                                    isLoading.value = false
                                } else {
                                    errorMessage.value = baseCall.errorMessage ?: ResourceUtils.getString(R.string.error_not_generated_otp)
                                    isLoading.value = false
                                }
                                // The error argument reads errorMessage after the branch above. On
                                // success it carries whatever message was last stored, or an empty
                                // string when none is set.
                                ZTracker.trackEvent(
                                    "otp_request_status_phone_verification",
                                    tracker, mobileNumber, errorMessage.value ?: "",
                                    baseCall.isSuccessful.toString(), "", ""
                                )
                            } else {
                                // A success status with no body disables resend and shows the
                                // resource's message, or the generic OTP error. isLoading is not
                                // touched on this path.
                                isResendOTPButtonEnabled.value = false
                                errorMessage.value = responseOTP.message ?: ResourceUtils.getString(R.string.error_not_generated_otp)
                                ZTracker.trackEvent(
                                    "otp_request_status_phone_verification",
                                    tracker, mobileNumber,
                                    errorMessage.value ?: "", "", "", ""
                                )
                            }
                        }
                        Resource.Status.ERROR -> {
                            // The resource's own message takes priority over the generic OTP error
                            // string, and loading stops.
                            errorMessage.value = responseOTP.message ?: ResourceUtils.getString(R.string.error_not_generated_otp)
                            isLoading.value = false
                            ZTracker.trackEvent(
                                "otp_request_status_phone_verification",
                                tracker, mobileNumber,
                                errorMessage.value ?: "", "", "", ""
                            )
                        }
                        Resource.Status.LOADING -> {
                            // Loading only raises the flag; error and result live data keep their
                            // previous values.
                            isLoading.value = true
                        }
                        else -> {
                        }
                    }
                }
            }
            9 -> {
                (owner as ProPlanPageV2Fragment).apply {
                    val fragment = this
                    // Rebuilds the bottom area of the plan page from the emitted container data.
                    val bottomContainerData = value as ProPlanPageBottomContainer?
                    llBottomContainer.visibility = if (bottomContainerData == null) View.GONE else View.VISIBLE
                    if (bottomContainerData != null) {
                        val ribbonData = bottomContainerData.ribbonData
                        // The ribbon title is always drawn in the blue resource color; a missing
                        // title is passed on as null.
                        setTextData(
                            label,
                            ZTextData.create(
                                21,
                                ribbonData?.title,
                                textColor = R.color.sushi_blue_500
                            )
                        )
                        // The title's own alignment sets the label gravity; center is used when no
                        // alignment is given.
                        label.gravity = ribbonData?.title?.alignment?.let { alignment ->
                            getGravityFromAlignment(alignment)
                        } ?: Gravity.CENTER
                        // A ribbon color that does not resolve clears the label background instead
                        // of keeping the previous one.
                        val bgColor = getColorIntOrNull(label.context, ribbonData?.bgColor)
                        if (bgColor != null) {
                            label.setBackgroundColor(bgColor)
                        } else {
                            label.background = null
                        }

                        // Walks the children backwards, so removing one does not shift the index
                        // of those still to check. Only ZButtons are removed, so the label and
                        // other views stay. Example: children [label, button, button] removes
                        // index 2, then index 1, leaving the label.
                        for (i in llBottomContainer.childCount - 1 downTo 0) {
                            if (llBottomContainer.getChildAt(i) is ZButton) llBottomContainer.removeViewAt(i)
                        }
                        // Adds buttons from the list in order. A null list, or a container without
                        // a context, leaves the area with no buttons after the removal above.
                        bottomContainerData.buttons?.let { buttonDataList ->
                            llBottomContainer.context?.let { containerContext ->
                                buttonDataList.forEachIndexed { index, buttonData ->
                                    llBottomContainer.addView(
                                        ZButton(containerContext).apply {
                                            // Each button is given match-parent layout params
                                            // before its data and margins are applied.
                                            layoutParams = LinearLayout.LayoutParams(
                                                LinearLayout.LayoutParams.MATCH_PARENT,
                                                LinearLayout.LayoutParams.MATCH_PARENT
                                            )
                                            setButtonData(buttonData, R.dimen.dimen_0)
                                            // Text-type buttons get the smaller macro top margin,
                                            // and all others get the side padding. Every button
                                            // gets the side padding at start and end.
                                            val top = dimenToPixels(if (buttonData.type == "text") R.dimen.sushi_spacing_macro else R.dimen.padding_side, context)
                                            val start = dimenToPixels(R.dimen.padding_side, context)
                                            val end = dimenToPixels(R.dimen.padding_side, context)
                                            // Only the last button gets the extra bottom spacing.
                                            // For three buttons, index 2 gets it and indices 0 and
                                            // 1 get zero.
                                            val bottom = dimenToPixels(if (index == buttonDataList.size - 1) R.dimen.sushi_spacing_extra else R.dimen.dimen_0, context)
                                            setViewMargins(this, start, top, end, bottom)
                                            // Each click goes through a listener with tag 0,
                                            // carrying the fragment and that button's own data.
                                            setOnClickListener(ClickActionListener(0, fragment, buttonData))
                                        }
                                    )
                                }
                            }
                        }
                    }
                }
            }
            10 -> {
                (owner as QrCaptureActivity).apply {
                    // Any emitted value cancels the capture activity; the value is ignored.
                    cancel()
                }
            }
            11 -> {
                (owner as GoldFaqFragment).apply {
                    // A null list is replaced by an empty one, which clears the adapter.
                    val tempList = value as List<Nothing>?
                    adapter.setItems(tempList ?: emptyList())
                }
            }
            12 -> {
                (owner as ProMembershipRefundFragment).apply {
                    // Expects non-null overlay data, which is always handed to the overlay first.
                    val data = value as NitroOverlayData?

                    overlay!!.setItem(data)

                    // Overlay type 1 also triggers a reload through the view model.
                    if (data!!.overlayType == 1) {
                        viewModel.loadData()
                    }

                    // The content only shows for overlay type 0; every other type hides it.
                    contentContainer?.visibility = if (data.overlayType == 0) View.VISIBLE else View.GONE
                }
            }
            13 -> {
                (owner as SubscriptionFragment).apply {
                    // Handles a click item only when its action data is an AlertData. Other items,
                    // and null, are ignored.
                    val clickItem = value as ActionItemData?

                    if (clickItem != null && clickItem.actionData is AlertData) {
                        val alertType = clickItem.actionType ?: ""
                        val alertData = clickItem.actionData as AlertData
                        // The action type is matched ignoring case. Types other than the two
                        // listed do nothing, and a null type is treated as empty.
                        if (alertType.equals("custom_alert_type_2", ignoreCase = true)) {
                            // This alert type is shown through a custom alert helper, with a
                            // listener wrapping this fragment. requireActivity throws if the
                            // fragment is detached.
                            AlertUtils.showCustomAlert(
                                requireActivity(),
                                alertData,
                                SubscriptionAlertListener(this)
                            )
                        } else if (alertType.equals("custom_alert", ignoreCase = true)) {
                            // Reads the context and activity at click time; a fragment that has
                            // been detached has null for both.
                            val alertContext = context
                            val alertActivity = activity
                            // the popup needs the communicator to be initialised
                            if (kotlin.reflect.q.g == null) {
                                // Throws before the popup is shown, so the popup never runs
                                // without that dependency.
                                throw UninitializedPropertyAccessException("lateinit property communicator has not been initialized")
                            }
                            BaseAlertPopupUtils.showAlertPopup(
                                "ExampleApp",
                                alertContext, alertActivity, alertData, null
                            )
                        }
                    }
                }
            }
            14 -> {
                (owner as TabsFragment).apply {
                    // Placeholder order: the fragment's own search bar data first, then the
                    // emitted header data, then the default hint string. A blank string counts as
                    // missing at each step. Example: own placeholder "  " and emitted "Search"
                    // gives "Search".
                    val data = value as SearchSnippetHeaderData?

                    val serverSnippetDataSearchBarPlaceholder = (
                            searchBarData?.placeHolder?.let { if (!it.isBlank()) it else null }
                                ?: data?.searchBarData?.placeHolder?.let { placeHolder ->
                                if (!placeHolder.isBlank()) placeHolder else null
                            } ?: ResourceUtils.getString(R.string.tabbed_order_search_hint)
                            )
                    // Nothing happens when the inline search bar is absent.
                    inlineSearchbar?.setHint(serverSnippetDataSearchBarPlaceholder!!)
                }
            }
            15 -> {
                (owner as CoverPhotoFragment).apply {
                    // Passes the overlay data straight to the bound overlay, including null.
                    val data = value as NitroOverlayData?
                    binding.overlay.setItem(data)
                }
            }
            16 -> {
                // Delegates to a static handler on the drawer fragment, which takes the owner as
                // its first argument and the tab data, possibly null.
                DrawerFragment.onTabDataChanged(owner as DrawerFragment, value as TabData?)
            }
            17 -> {
                (owner as ZFEDashboardFragment).apply {
                    // The emitted Event must be non-null. Its data is used as refresh data only
                    // when it is a GenericRefreshData; otherwise null is passed.
                    val event = value as Event
                    val refreshData = event.data as? GenericRefreshData
                    // Fetches as a tab refresh; a null view model skips the fetch.
                    viewModel?.fetchData(RequestType.TAB_REFRESH, refreshData)
                }
            }
            18 -> {
                // Delegates to a static handler on the landing page fragment, passing the owner
                // and the snippet response, possibly null.
                ZomatoMoneyLandingPageFragment.onSnippetResponseChanged(
                    owner as ZomatoMoneyLandingPageFragment,
                    value as SnippetResponseData?
                )
            }
            19 -> {
                (owner as ZPLFragment).apply {
                    // Resolves the action with a listener wrapping this fragment and its context.
                    // requireContext throws if the fragment is not attached.
                    val d = value as ActionItemData?
                    ActionItemResolver.resolve(
                        d,
                        null,
                        ZplActionListener(this),
                        null,
                        requireContext(),
                        FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
                    )
                }
            }
            20 -> {
                (owner as BaseRecyclerViewInitializerImpl).apply {
                    // Branches on the request type. DEFAULT drives the full-screen overlay and
                    // list visibility, PAGINATED drives the adapter's load-more state, and any
                    // other type is ignored.
                    val errorOverlayDataType = value as LoadingErrorOverlayDataType
                    when (errorOverlayDataType.apiRequestType) {
                        ApiRequestType.DEFAULT -> {
                            // A NONE state also sets load-more to FINISHED before the overlay is
                            // updated.
                            if (errorOverlayDataType.state == LoadingErrorState.NONE) {
                                requireAdapter().setLoadingMoreStatus(UniversalAdapter.LoadMoreRequestState.FINISHED)
                            }
                            // Without an overlay view, the list's visibility is left as it was.
                            overLay?.let { overLay ->
                                when (errorOverlayDataType.state.ordinal) {
                                    // State ordinal 3 shows the list and hides the overlay. Every
                                    // other ordinal hides the list and shows the overlay.
                                    3 -> {
                                        recyclerView.visibility = View.VISIBLE
                                        overLay.visibility = View.GONE
                                    }
                                    else -> {
                                        recyclerView.visibility = View.GONE
                                        overLay.visibility = View.VISIBLE
                                    }
                                }
                                // The overlay receives the data in every state, including the one
                                // in which it has just been hidden.
                                overLay.setData(errorOverlayDataType)
                            }
                        }
                        ApiRequestType.PAGINATED -> {
                            // Maps LOADING to STARTED, ERROR and EMPTY to ERROR, and every other
                            // state to FINISHED.
                            val loadingMoreStatus = when (errorOverlayDataType.state) {
                                LoadingErrorState.LOADING -> {
                                    UniversalAdapter.LoadMoreRequestState.STARTED
                                }
                                LoadingErrorState.ERROR, LoadingErrorState.EMPTY -> {
                                    UniversalAdapter.LoadMoreRequestState.ERROR
                                }
                                else -> {
                                    UniversalAdapter.LoadMoreRequestState.FINISHED
                                }
                            }
                            // Passes the full overlay data along with the status; requireAdapter
                            // is expected to return an adapter here.
                            requireAdapter().setLoadingMoreStatus(
                                loadingMoreStatus,
                                errorOverlayDataType
                            )
                        }

                        else -> {
                        }
                    }
                }
            }
            21 -> {
                (owner as CrystalTopFragmentV2).apply {
                    // Any emission refreshes the map, if the fetch-location layout currently has
                    // one; the value is ignored.
                    binding.fetchLocationLayout.mapFrag.currentMap?.refreshMap()
                }
            }
            22 -> {
                (owner as PostOrderPaymentActivity).apply {
                    val errorMessage = value as String?
                    if (!isFinishing and !isDestroyed) {
                        Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show()
                    }
                }
            }
            23 -> {
                (owner as DineHistoryOrderFragment).apply {
                    val action = value as ActionItemData?
                    if (!isAdded) return
                    // Resolves the action against the activity only while it is alive; no
                    // listener, view or context is passed.
                    activity?.takeIf { !it.isFinishing and !it.isDestroyed }?.let { act ->
                        ActionItemResolver.resolve(
                            action,
                            act,
                            null,
                            null,
                            null,
                            FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
                        )
                    }
                }
            }
            24 -> {
                (owner as DinePaymentStatusFragment).apply {
                    // The page model carries update flags that choose which sections to redraw. A
                    // section whose flag is false keeps its current state, so one emission may
                    // touch only, say, the overlay. The model must be non-null.
                    val vmData = (value as DinePaymentStatusPageModel?)!!

                    // A non-zero overlay type marks that the next list update should run the
                    // layout animation.
                    if (vmData.updateOverlay) {
                        overlay.setItem(vmData.nitroOverlayData)
                        if (vmData.nitroOverlayData.overlayType != 0) {
                            shouldRequestLayout = true
                        }
                    }
                    if (vmData.showRefreshLoader) {
                        // The loader backdrop copies the page background only when that background
                        // is a ColorDrawable, and the spinner is tinted with a contrasting color.
                        // Otherwise the loader shows with its existing colors.
                        val bgColor = (pageContainer.background as? ColorDrawable)?.color
                        bgColor?.let {
                            refreshLoaderBgView.setBackgroundColor(it)
                            val loaderDrawable: Drawable? =
                                refreshLoader.indeterminateDrawable
                            loaderDrawable?.setColorFilter(
                                ViewUtils.getContrastingColor(it),
                                PorterDuff.Mode.SRC_IN
                            )
                        }
                        refreshLoaderView.visibility = View.VISIBLE
                    } else {
                        refreshLoaderView.visibility = View.GONE
                    }

                    if (vmData.updatePageColor) {
                        val dks = vmData.pageBgColor
                        // A non-null color paints the page. When the fragment is added and its
                        // activity is alive, it also sets a dark status bar in the same color. A
                        // null color clears the page background and leaves the status bar alone.
                        if (dks != null) {
                            setBackgroundColorData(pageContainer, dks)
                            // Yields this fragment only while it is added, so a detached fragment
                            // skips the status bar update.
                            val act = takeIf { isAdded }
                            act?.let {
                                it.activity?.takeIf { activity -> !activity.isFinishing and !activity.isDestroyed }?.let { activity ->
                                    val config = StatusBarConfig(
                                        true,
                                        StatusBarConfig.StatusBarColorType.DARK,
                                        dks.getColor(activity)
                                    )
                                    get(StatusBarConfigHandler::class.java)?.applyStatusBarConfig(config)
                                }
                            }
                        } else {
                            pageContainer.background = null
                        }
                    }
                    if (vmData.updatePageHeader) {
                        val pageHeaderData = vmData.pageHeaderData
                        if (pageHeaderData != null) {
                            // With header data the close button text turns white. Without it the
                            // text turns black, and the header title, icon and active orders list
                            // are hidden.
                            crossButton.setTextColor(
                                crossButton.context.resources.getColor(
                                    R.color.sushi_white
                                )
                            )
                            val activeOrders = pageHeaderData.activeOrders
                            if (activeOrders != null) {
                                val orders = activeOrders.orders
                                // Counts the active orders, with 0 when the list is null. The
                                // header icon only shows for more than one order: 2 orders shows
                                // it, 1 hides it.
                                val sortedList =
                                    orders?.size ?: 0
                                pageHeaderIcon.visibility =
                                    if (sortedList > 1) View.VISIBLE else View.GONE
                                setDataElseHide(
                                    pageHeaderTitle,
                                    orders?.let {
                                        // The header title is that of the order at the selected
                                        // index, as returned by getSafely.
                                        getSafely(activeOrders.selectedIndex, it) as ZDinePaymentStatusActiveOrder?
                                    }?.title
                                )
                                if (pageHeaderData.showTooltip) {
                                    val spanned = pageHeaderData.tooltipMessage
                                    // The tooltip message goes to a runnable with tag 25, posted
                                    // 200 ms later, so it runs after this callback rather than
                                    // inside it.
                                    pageHeaderTitle.postDelayed(
                                        TargetPayloadRunnable(25, this, spanned),
                                        200L
                                    )
                                }
                            } else {
                                // Without active orders, the plain page title is used and the icon
                                // is hidden.
                                setDataElseHide(pageHeaderTitle, pageHeaderData.pageTitle)
                                pageHeaderIcon.visibility = View.GONE
                            }
                            // The title area click is routed through a listener with tag 27
                            // whenever header data is present.
                            pageTitleContainer.setOnClickListener(DispatchingClickListener(this, 27))
                        } else {
                            crossButton.setTextColor(
                                crossButton.context.resources.getColor(
                                    R.color.sushi_black
                                )
                            )
                            pageHeaderTitle.visibility = View.GONE
                            pageHeaderIcon.visibility = View.GONE
                            activeOrdersRv.visibility = View.GONE
                        }
                    }
                    if (vmData.updateTopContainerData) {
                        val topContainerData = vmData.topContainerData
                        if (topContainerData != null) {
                            // Shows the top container, then fills its title and four subtitle
                            // views from the data.
                            topContainer.visibility = View.VISIBLE
                            setDataElseHide(topContainerTitle, topContainerData.title)

                            setDataElseHide(topContainerSubtitle, topContainerData.subtitle)

                            setDataElseHide(topContainerSubtitle1, topContainerData.subtitle1)

                            setDataElseHide(topContainerSubtitle2, topContainerData.subtitle2)

                            setDataElseHide(topContainerSubtitle3, topContainerData.subtitle3)

                            // the animation takes 30% of the screen width
                            val iWidth = ViewUtils.getScreenWidth() * 30 / 100
                            val set = topContainerLottieView.layoutParams.apply {
                                width = iWidth
                                height = iWidth
                            }
                            topContainerLottieView.layoutParams = set
                            val image = topContainerData.image
                            val imgData = image?.animationData
                            val url = imgData?.url
                            val key = imgData?.imageName
                            when {
                                // Skips restarting when the new animation has the same url, or
                                // else the same image name, as the one stored. This keeps a
                                // running animation from restarting on every emission.
                                !url.isNullOrEmpty() && animationData?.url == url -> {
                                    // same animation already shown
                                }

                                !key.isNullOrEmpty() && animationData?.imageName == key -> {
                                    // same animation already shown
                                }
                                else -> {
                                    // The stored animation is replaced before the null check. A
                                    // null clears it, so the next non-null animation always
                                    // starts.
                                    animationData = imgData
                                    if (imgData != null) {
                                        val lottieView = topContainerLottieView
                                        resetTopContainerAnimation()
                                        // -1 repeats forever
                                        val lottieAnimationViewRepeatCount =
                                            if (imgData.repeat != false) imgData.repeatCount ?: -1 else 0
                                        lottieView.setRepeatCount(lottieAnimationViewRepeatCount)
                                        lottieView.setRepeatMode(1)
                                        val imageName = imgData.imageName
                                        val animationUrl = imgData.url
                                        when {
                                            // A local image name takes priority over a url when
                                            // both are set; with neither, no animation is loaded.
                                            imageName != null -> lottieView.setAnimation(imageName)
                                            animationUrl != null -> lottieView.setAnimationFromUrl(animationUrl)
                                        }
                                        // Starts the animation through a runnable with tag 28,
                                        // posted 400 ms later. When animate is false, the view
                                        // jumps to the last frame instead.
                                        if (imgData.animate != false) {
                                            lottieView.postDelayed(
                                                androidx.appcompat.widget.k1(this, 28),
                                                400L
                                            )
                                        } else {
                                            lottieView.setProgress(1.0f)
                                        }

                                        lottieView.visibility = View.VISIBLE
                                    } else {
                                        // No animation data hides the animation view and resets
                                        // it.
                                        topContainerLottieView.visibility = View.GONE
                                        resetTopContainerAnimation()
                                    }
                                }
                            }

                        } else {
                            topContainer.visibility = View.GONE
                            // With no top container, the list's top padding becomes
                            // containerPadding and its other paddings are kept.
                            rv.setPadding(
                                rv.paddingLeft,
                                containerPadding,
                                rv.paddingRight,
                                rv.paddingBottom
                            )
                        }
                    }

                    if (vmData.updateRvItems) {
                        // An empty list clears the adapter. A non-empty one replaces the items and
                        // plays the layout animation once, if an earlier overlay update asked for
                        // it.
                        if (vmData.rvItems.isEmpty()) adapter.value.clearItems()
                        else {
                            adapter.value.setItems(vmData.rvItems)
                            if (shouldRequestLayout) {
                                rv.scheduleLayoutAnimation()
                                // reset the flag to false
                                shouldRequestLayout = false
                            }
                        }
                    }

                    if (vmData.updateBottomButton) {
                        val bottomButtonData = vmData.bottomButtonData
                        if (bottomButtonData != null) {
                            // Clicks go through a dispatcher holding this fragment and the button
                            // data. Null data hides the button.
                            bottomButton.setButtonData(bottomButtonData, R.dimen.dimen_0)
                            bottomButton.setOnClickListener(
                                ClickDispatcher(this, bottomButtonData)
                            )
                        } else {
                            bottomButton.visibility = View.GONE
                        }
                    }
                }
            }
            25 -> {
                (owner as DineTableReviewFragment).apply {
                    // Expects a non-null pair whose two elements are cast to nullable ZTextData
                    // and passed in order as the header texts. Nothing is set when there is no
                    // listener.
                    val data = value as Pair<*, *>?
                    listener?.setHeaderData(
                        data!!.first as ZTextData?,
                        data.second as ZTextData?
                    )
                }
            }
            26 -> {
                (owner as GiftingFragment).apply {
                    // Hands the message, possibly null, to the fragment's own showMessage.
                    val p = value as String?
                    showMessage(p)
                }
            }
            27 -> {
                (owner as InstructionsFragment).apply {
                    // Toasts the text using the fragment's activity as the context.
                    val p = value as String?
                    Toast.makeText(this@apply.activity, p, Toast.LENGTH_SHORT).show()
                }
            }
            28 -> {
                (owner as BaseMenuCustomizationFragment).apply {
                    // The value must be a non-null Int, which is set directly as the overlay type.
                    val int = value as Int
                    mOverlay.setOverlayType(int)
                }
            }
            else -> {
                (owner as BoxMenuCustomizationFragment).apply {
                    // Catch-all: every tag not matched above lands here and treats the owner as a
                    // box menu customization fragment. The title is set only when that view
                    // exists.
                    val title = value as String?
                    mTitle?.text = title
                }
            }
        }
    }
}
