/*
 * Routes LiveData updates for many unrelated screens through one Observer: each instance pairs a
 * target object with an integer kind, and onChanged casts the target and the new value to the
 * types that kind expects, then updates views, view models or navigation for that screen. Apart
 * from the one CartPageObserver that kind 7 may register on the login state, the dispatcher keeps
 * no state, so the same instance can take any number of emissions. Callers must pair each kind
 * with a target and value of the matching types, because every branch casts without a type check.
 * Any kind outside 0 to 28 goes to the order-schedule handler.
 */
package com.application.zomato.bookmarks.views.actionsheets

import android.app.Activity
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.application.zomato.app.uikit.resolveActionItem
import com.application.zomato.brandreferral.repo.BrandReferralBottomContainerButtonData
import com.application.zomato.brandreferral.view.BrandReferralActivity
import com.application.zomato.brandreferral.view.BrandReferralFragment
import com.application.zomato.feedingindia.cartPage.view.CartPageObserver
import com.zomato.cartkit.genericcartV2.GenericCartFragment
import com.application.zomato.gold.newgold.cart.models.GoldPlaceOrderResponse
import com.application.zomato.gold.newgold.cart.views.GoldCartFragment
import com.application.zomato.language.sideProfile.genericFormV2.GenericFormActivityV2
import com.application.zomato.legendsCalendar.view.LegendsCalendarFragment
import com.application.zomato.login.LoginStateHolder
import com.application.zomato.login.ZomatoActivity
import com.application.zomato.newRestaurant.view.fragments.MenuSeeAllFragment
import com.application.zomato.phoneverification.view.PhoneVerificationActivity
import com.application.zomato.phoneverification.view.PhoneVerificationFragment
import com.application.zomato.pro.membership.domain.ProMembershipAction
import com.application.zomato.pro.membership.view.ProMembershipFragment
import com.application.zomato.red.screens.refundMembership.view.ProMembershipRefundSuccessFragment
import com.application.zomato.user.EditProfileActivity
import com.application.zomato.user.drawer.DrawerFragment
import com.application.zomato.zfe.ZFEDashboardFragment
import com.application.zomato.zpl.ZPLFragment
import com.calvizo.calvizoCommonsKit.ui.snippets.type6.SnippetClickListener
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.genericbottomsheet.GenericBottomSheet
import com.library.zomato.commonskit.phoneverification.model.VerifyPhoneResponse
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.JumboCartEvents
import com.library.zomato.ordering.crystal.tips.TipsCartBottomSheet
import com.library.zomato.ordering.crystalrevolution.postorderpayment.PostOrderPaymentActivity
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.dine.checkoutCart.view.DineCheckoutCartFragment
import com.library.zomato.ordering.dine.welcome.data.ZDineWelcomePageData
import com.library.zomato.ordering.dine.welcome.view.DineTableSanitizationBottomSheet
import com.library.zomato.ordering.dine.welcome.view.DineWelcomeFragment
import com.library.zomato.ordering.fullScreenVideoType1.domain.FullScreenVideoAction
import com.library.zomato.ordering.fullScreenVideoType1.view.FullScreenVideoPlayer0Fragment
import com.library.zomato.ordering.gifting.GiftingFragment
import com.library.zomato.ordering.menucart.helpers.MenuCartHelper
import com.library.zomato.ordering.menucart.rv.viewholders.PromoCarouselV6ViewHolder
import com.library.zomato.ordering.menucart.viewmodels.MenuTabFragmentViewModelImpl
import com.library.zomato.ordering.newpromos.view.PromoActivity
import com.library.zomato.ordering.order.CheckPhoneVerificationFragment
import com.library.zomato.ordering.order.history.OrderHistoryEventHandler
import com.library.zomato.ordering.orderscheduling.OrderScheduleSelectorFragment
import com.library.zomato.ordering.orderscheduling.data.ResponseData
import com.library.zomato.ordering.personaldetails.PersonalDetailsActivity
import com.library.zomato.ordering.utils.ActionItemResolver
import com.library.zomato.ordering.utils.ZTracker
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.refreshAction.RefreshGenericCartData
import com.zomato.android.zcommons.tabbed.data.TabFloatingViewData
import com.zomato.cartkit.genericcartV2.RefreshGenericCartAction
import com.zomato.commons.events.CommonsEvent
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource
import com.zomato.ui.android.countrychooser.CountryChooserActivity
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemRendererData
import com.zomato.ui.atomiclib.utils.rv.adapter.HelperAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.setViewPadding
import com.zomato.ui.lib.snippets.GenericCartButton
import com.zomato.zdatakit.utils.Utils
import payments.zomato.paymentkit.paymentszomato.model.PostOrderPaymentRequest

/**
 * Observer shared by several screens; [kind] selects which screen [target] is and how a new value is handled.
 */
class ObserverDispatcher(val target: Any, val kind: Int) : Observer<Any?> {
    /**
     * Holds the CartPageObserver that kind 7 registers, so that a later true login value removes
     * the previous observer before adding a new one. This keeps at most one such observer from
     * this dispatcher on LoginStateHolder.loginState.
     */
    private var loginStateObserver: CartPageObserver? = null

    /**
     * The branch is chosen by kind, not by the runtime type of value. Branches that cast with a
     * non-null type (kinds 3, 6, 8, 11, 12, 14, 15, 18, 25 and 26) require a non-null value, while
     * nullable casts such as as ZTextData? let null through to the branch's own checks.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                // Kind 0 binds the emitted title text to the action sheet's title view. A null
                // ZTextData is passed to setTextData unchanged.
                val action = target as BottomSheetBookmarkCollectionAction
                val param = value as ZTextData?
                setTextData(action.titleTextView, param)
            }


            1 -> {
                // Kind 1 makes the overlay visible before binding the item, so even a null overlay
                // data leaves the overlay shown. Nothing in this branch hides it again.
                val activity = target as BrandReferralActivity
                val items = value as NitroOverlayData?
                activity.nitroOverlay?.visibility = View.VISIBLE
                activity.nitroOverlay?.setItem(items)
            }


            2 -> {
                // Kind 2 rebuilds the brand referral bottom button bar from scratch on every
                // emission. The old button views are removed first, so repeated emissions do not
                // stack copies of the same buttons.
                val fragment = target as BrandReferralFragment
                val items = value as BrandReferralBottomContainerButtonData?
                fragment.bottomContainer?.removeAllViews()
                // Only an explicitly empty list hides the container. A null data object or a null
                // items list compares unequal to true, so the container stays visible, and the
                // forEach below then adds nothing.
                if (items?.items?.isEmpty() == true) {
                    fragment.bottomContainer?.visibility = View.GONE
                } else {
                    fragment.bottomContainer?.visibility = View.VISIBLE

                    val topMargin: Int
                    val paddingStart: Int

                    // A null orientation makes equals return false, so a missing orientation is
                    // laid out as vertical.
                    val isHorizontal: Boolean =
                        items?.orientation.equals("horizontal", ignoreCase = true)
                    // Horizontal rows separate buttons with a start gap and no top margin, and
                    // vertical stacks do the reverse. Both values are passed to createButtonView
                    // and, for coupon buttons, to the wrapper margins below.
                    if (isHorizontal) {
                        fragment.bottomContainer?.orientation = LinearLayout.HORIZONTAL
                        topMargin = 0
                        paddingStart = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                    } else {
                        fragment.bottomContainer?.orientation = LinearLayout.VERTICAL
                        topMargin = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                        paddingStart = 0
                    }

                    // A button whose click action type is collect_coupon is wrapped in a
                    // FrameLayout that stacks the button under a hidden spinner. Every other
                    // button view is added to the container directly.
                    items?.items?.forEachIndexed { index, buttonData ->
                        val view: View? = if (buttonData.clickAction?.actionType == "collect_coupon") {
                            // Requires bottomContainer to be non-null at this point, since its
                            // context is asserted with !!.
                            FrameLayout(fragment.bottomContainer?.context!!).also { frameLayout ->
                                val layoutParams = LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT
                                )
                                // The first wrapper gets no margin, and each later one is offset
                                // by the gap chosen above. For example, index 1 in a horizontal
                                // row gets a left margin of sushi_spacing_base and a top margin of
                                // 0; index 1 in a vertical stack gets left 0 and top
                                // sushi_spacing_base.
                                if (index > 0) {
                                    layoutParams.setMargins(paddingStart, topMargin, 0, 0)
                                }
                                // Weight 1 gives the wrapper a share of the container's leftover
                                // space along its orientation, alongside any other weighted
                                // children.
                                layoutParams.weight = 1.0F
                                frameLayout.layoutParams = layoutParams

                                // The button is added before the spinner, and a FrameLayout draws
                                // later children on top, so the spinner sits above the button.
                                frameLayout.addView(
                                    fragment.createButtonView(
                                        buttonData,
                                        index,
                                        topMargin,
                                        paddingStart
                                    )
                                )

                                // A small indeterminate spinner in the inverse style. Its drawable
                                // is tinted white with SRC_IN, so only the drawable's opaque
                                // pixels take the color.
                                val progressBar =
                                    ProgressBar(fragment.context, null, android.R.attr.progressBarStyleSmallInverse)
                                val margin = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)

                                progressBar.indeterminateDrawable?.setColorFilter(
                                    ContextCompat.getColor(progressBar.context, R.color.sushi_white),
                                    PorterDuff.Mode.SRC_IN
                                )

                                setViewPadding(progressBar, top = margin, bottom = margin)
                                // The spinner is hidden on creation, and nothing in this branch
                                // makes it visible.
                                progressBar.visibility = View.GONE

                                progressBar.isIndeterminate = true

                                // WRAP_CONTENT width, MATCH_PARENT height and center gravity keep
                                // the spinner centered over the button and as tall as the wrapper,
                                // inset by the micro padding set above.
                                val progressBarLp = FrameLayout.LayoutParams(
                                    FrameLayout.LayoutParams.WRAP_CONTENT,
                                    FrameLayout.LayoutParams.MATCH_PARENT
                                )
                                progressBarLp.gravity = Gravity.CENTER
                                progressBar.layoutParams = progressBarLp

                                frameLayout.addView(progressBar)
                            }
                        }
                        else {
                            fragment.createButtonView(
                                buttonData,
                                index,
                                topMargin,
                                paddingStart
                            )
                        }

                        // createButtonView can return null on the plain path; such a button is
                        // skipped instead of being added.
                        if (view != null) {
                            fragment.bottomContainer?.addView(view)
                        }
                    }
                }
            }


            3 -> {
                // Kind 3 handles refresh events sent to the generic cart.
                val fragment = target as GenericCartFragment
                val event = value as CommonsEvent
                val safeActivity: Activity? = fragment.activity.takeIf { fragment.isAdded }
                // The work runs only while the fragment is added and its activity is neither
                // finishing nor destroyed, so events that arrive during teardown are dropped. A
                // RefreshGenericCartAction payload triggers a full refresh with the selected
                // tickets. A RefreshGenericCartData payload triggers refreshSubCart with the fixed
                // arguments null, 0, true and an empty string. Any other payload does nothing.
                if (safeActivity != null && !safeActivity.isFinishing && !safeActivity.isDestroyed) {
                    (event.payload as? RefreshGenericCartAction)?.let { action ->
                        val viewModel = fragment.getGenericCartViewModel()
                        // Only entries whose request body is SelectedTicketItemsData are
                        // collected, and other body types are skipped. A null or empty sub-cart
                        // map gives an empty list, and that empty list is still stored under
                        // order.
                        val selectedItems = ArrayList<Any>()
                        action.subCartMap?.entries?.forEach { entry ->
                            val requestBodyData = entry.value.requestBodyData
                            if (requestBodyData is RefreshGenericCartData.SelectedTicketItemsData) {
                                selectedItems.add(requestBodyData)
                            }
                        }
                        // put replaces any earlier order parameter, so the refresh carries just
                        // the tickets from this action.
                        viewModel.requestParams.put("order", selectedItems)
                        // The refresh is requested right after the parameter is written, so the
                        // request is built with the new order list.
                        viewModel.refreshCart(true)
                    }
                    (event.payload as? RefreshGenericCartData)?.let { refreshData ->
                        fragment.getGenericCartViewModel().refreshSubCart(refreshData, null, 0, true, "")
                    }
                }
            }


            4 -> {
                // Kind 4 drives the gold cart place-order flow from a Resource. LOADING passes 100
                // to updatePageState, ERROR records any failure data and passes 500, and SUCCESS
                // branches on the order status. A null resource, or any other status, does
                // nothing.
                val fragment = target as GoldCartFragment
                val resource = value as Resource<*>?
                if (resource != null) {
                    when (resource.status) {
                        Resource.Status.LOADING -> fragment.getGoldCartViewModel().updatePageState(100)
                        Resource.Status.SUCCESS -> {
                            // A SUCCESS with no data or no placeOrderData stops here with no
                            // visible change.
                            val data = (resource.data as GoldPlaceOrderResponse?)?.placeOrderData
                            if (data != null) {
                                val goldCartViewModel = fragment.getGoldCartViewModel()
                                val cartModel = goldCartViewModel.cartModel
                                val preOrderPaymentRequest = cartModel.preOrderPaymentRequest
                                val paymentInstrument = cartModel.paymentInstrument
                                val interaction = goldCartViewModel.interaction
                                // Payment needs both the instrument and the pre-order request
                                // stored on the cart model. When either one is missing, only the
                                // proceed-for-payment message is shown and the order status is not
                                // examined.
                                if (paymentInstrument != null && preOrderPaymentRequest != null) {
                                    // Statuses other than pending, failed and success fall into
                                    // the empty else branch and are ignored.
                                    when (data.status) {
                                        "pending" -> {
                                            // A pending order tracks the purchase before payment
                                            // starts. A null plan id or amount is sent as an empty
                                            // string, and plan info is sent as is.
                                            goldCartViewModel.trackPlanPurchase(
                                                cartModel.planId ?: "",
                                                cartModel.planAmount ?: "",
                                                cartModel.planInfo
                                            )
                                            val orderId = data.orderID
                                            // A pending order without an order id does nothing
                                            // further, so the page state stays as it was.
                                            if (orderId != null) {
                                                val paymentHash = data.paymentHash
                                                // A missing payment hash sets page state 500, shows
                                                // the generic error (an empty string if that
                                                // resource lookup gives null) and sends a
                                                // GoldCartPaymentHashNotFound tracking event.
                                                if (paymentHash == null) {
                                                    goldCartViewModel.updatePageState(500)
                                                    interaction.showError(
                                                        ResourceUtils.getString(R.string.error_generic) ?: ""
                                                    )
                                                    val event = JumboCartEvents.Builder().apply {
                                                        eventName = "GoldCartPaymentHashNotFound"
                                                        firstValue = "Payment hash not found"
                                                    }.build()
                                                    Jumbo.sendEvent(event)
                                                } else {
                                                    // The payments config params are flattened with
                                                    // toString and sent along with the order id and
                                                    // hash. The resulting request is stored on the cart
                                                    // model before validation runs.
                                                    val params = data.paymentsConfigParams.toString()
                                                    val postOrderPaymentRequest = PostOrderPaymentRequest(orderId, paymentHash, params)
                                                    cartModel.postOrderPaymentRequest = postOrderPaymentRequest
                                                    val context = interaction.context
                                                    // When the interaction has no context, nothing
                                                    // happens and the page state is left unchanged.
                                                    if (context != null) {
                                                        // A null validator gives a null result, which takes
                                                        // the not-valid path below.
                                                        val validationResult = goldCartViewModel.paymentValidator
                                                            ?.validate(context, paymentInstrument, preOrderPaymentRequest)
                                                        if (validationResult != null && validationResult.isValid) {
                                                            goldCartViewModel.makePayment(
                                                                paymentInstrument,
                                                                preOrderPaymentRequest,
                                                                postOrderPaymentRequest,
                                                                goldCartViewModel.paymentListener
                                                            )
                                                        } else {
                                                            // An invalid result that carries an intent is
                                                            // launched for result with request code 901.
                                                            // Otherwise, including when the validator is absent,
                                                            // the proceed-for-payment message is shown and the
                                                            // page state is set to 300.
                                                            val intent = validationResult?.actionData?.intent
                                                            if (intent != null) {
                                                                interaction.launchForResult(901, intent)
                                                            } else {
                                                                interaction.showMessage(0, ResourceUtils.getString(R.string.proceed_for_payment))
                                                                goldCartViewModel.updatePageState(300)
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        "failed" -> {
                                            // A failed order first sends a
                                            // GoldCartPlaceOrderFailed event with the plan id,
                                            // amount, info and the server message, using empty
                                            // strings for missing values. The view model then
                                            // records the failure, the page state is set to 500,
                                            // and the message is shown, empty when the server sent
                                            // none.
                                            val planId = cartModel.planId ?: ""
                                            val planAmount = cartModel.planAmount ?: ""
                                            val planInfo = cartModel.planInfo
                                            val failureMessage = data.message ?: ""
                                            val trackEvent = JumboCartEvents.Builder().apply {
                                                eventName = "GoldCartPlaceOrderFailed"
                                                firstValue = planId
                                                secondValue = planAmount
                                                thirdValue = planInfo
                                                fourthValue = failureMessage
                                            }.build()
                                            Jumbo.sendEvent(trackEvent)
                                            goldCartViewModel.handlePlaceOrderFailure(data)
                                            goldCartViewModel.updatePageState(500)
                                            interaction.showError(data.message ?: "")
                                        }
                                        "success" -> {
                                            // A successful order tracks the purchase with the same
                                            // arguments as the pending path and opens the
                                            // thank-you page directly, with no payment step.
                                            goldCartViewModel.trackPlanPurchase(
                                                cartModel.planId ?: "",
                                                cartModel.planAmount ?: "",
                                                cartModel.planInfo
                                            )
                                            interaction.openThankYouPage(data.thankYouModel, data.successAction)
                                        }
                                        else -> {}
                                    }
                                } else {
                                    interaction.showMessage(0, ResourceUtils.getString(R.string.proceed_for_payment))
                                }
                            }
                        }
                        Resource.Status.ERROR -> {
                            (resource.data as GoldPlaceOrderResponse?)?.placeOrderData?.let {
                                fragment.getGoldCartViewModel().handlePlaceOrderFailure(it)
                            }
                            fragment.getGoldCartViewModel().updatePageState(500)
                            GoldCartFragment.showErrorMessage(fragment, resource.message ?: "")
                        }
                        else -> {}
                    }
                }
            }


            5 -> {
                val activity = target as GenericFormActivityV2
                // Kind 5 ignores what the value contains. Any non-null emission shows the form
                // activity's shared toast message using the application context, and a null
                // emission shows nothing.
                if (value != null) {
                    Toast.makeText(ResourceUtils.appContext, GenericFormActivityV2.toastMessage, Toast.LENGTH_SHORT)
                        .show()
                }
            }


            6 -> {
                val fragment = target as LegendsCalendarFragment
                val overlayData = value as NitroOverlayData
                // Overlay type 0 shows the content and hides the overlay, and any other type hides
                // the content and shows the overlay. In both cases the overlay item is then bound.
                if (overlayData.overlayType == 0) {
                    fragment.setContentVisible(true)
                    fragment.overlay?.visibility = View.GONE
                } else {
                    fragment.setContentVisible(false)
                    fragment.overlay?.visibility = View.VISIBLE
                }
                fragment.overlay?.setItem(overlayData)
            }


            7 -> {
                // Kind 7 reacts only to a login value of true. It attaches a kind-4
                // CartPageObserver to the shared login state, bound to the activity's lifecycle;
                // false and null are ignored.
                val activity = target as ZomatoActivity
                val isLoggedIn = value as Boolean?
                if (isLoggedIn == true) {
                    val loginState = LoginStateHolder.loginState
                    // The observer is attached only when the login state already holds a value.
                    // While it has none, nothing is registered and the previous observer is kept.
                    if (loginState.value != null) {
                        // Removing the previous observer first stops repeated true emissions from
                        // adding a second observer from this dispatcher to the same LiveData.
                        loginStateObserver?.let { loginState.removeObserver(it) }
                        val observer = CartPageObserver(activity, 4)
                        loginStateObserver = observer
                        loginState.observe(activity, observer)
                    }
                }
            }


            8 -> {
                // Kind 8 moves the menu see-all screen between loading, content and error states.
                val fragment = target as MenuSeeAllFragment
                val resource = value as Resource<*>
                when (resource.status) {
                    Resource.Status.SUCCESS -> {
                        // The list cast is unchecked at runtime because of type erasure. A SUCCESS
                        // with null data leaves the loader and the adapter untouched.
                        val items = resource.data as List<UniversalRvData>?
                        if (items != null) {
                            fragment.views?.loaderView?.visibility = View.GONE
                            // Only the first button renderer item is restyled: red 500, centered,
                            // with no suffix icon. This changes that object inside the emitted
                            // list before the list reaches the adapter.
                            val buttonRendererData =
                                items.firstOrNull { it is ZButtonItemRendererData } as ZButtonItemRendererData?
                            buttonRendererData?.zButtonItemData?.let { buttonItemData ->
                                buttonItemData.buttonColor = ColorData("red", "500")
                                buttonItemData.gravity = Gravity.CENTER
                                buttonItemData.suffixIcon = null
                            }
                            fragment.adapter?.setItems(items)
                        }
                    }
                    Resource.Status.ERROR -> {
                        // On error the loader is set GONE and its alpha is animated to 0 over 200
                        // ms. The error container shows the generic error text and fades to full
                        // alpha over 300 ms.
                        fragment.views?.loaderView?.visibility = View.GONE
                        fragment.views?.let { views ->
                            val errorText = ResourceUtils.getString(R.string.error_generic)
                            views.loaderView?.animate()?.alpha(0.0F)?.setDuration(200L)?.start()
                            views.errorTextView?.text = errorText
                            views.errorContainer?.animate()?.alpha(1.0F)?.setDuration(300L)?.start()
                        }
                    }
                    Resource.Status.LOADING -> {
                        fragment.views?.loaderView?.visibility = View.VISIBLE
                    }
                    else -> {}
                }
            }


            9 -> {
                // Kind 9 ignores the value. Each emission logs country_selector_tapped with a
                // source name derived from the current verification type, which is 3 when that
                // LiveData has no value. It then opens the country chooser for result with request
                // code 1037.
                val fragment = target as PhoneVerificationFragment
                val type = fragment.verificationType.value ?: 3
                ZTracker.trackEvent("country_selector_tapped",
                    PhoneVerificationActivity.getSourceName(type),
                    "",
                    "",
                    "",
                    "",
                    ""
                )
                fragment.startActivityForResult(
                    Intent(fragment.activity, CountryChooserActivity::class.java),
                    1037
                )
            }


            10 -> {
                // Kind 10 passes the action, which may be null, together with the fragment to the
                // fragment's static handler.
                ProMembershipFragment.handleAction(value as ProMembershipAction?, target as ProMembershipFragment)
            }


            11 -> {
                val fragment = target as ProMembershipRefundSuccessFragment
                val text = value as String
                // The refund text goes to the parent fragment when there is one, otherwise to the
                // context. Whichever is chosen must implement RefundSuccessListener, or the text
                // is dropped. When a parent fragment exists but is not a listener, the context is
                // not tried.
                val activityResult = fragment.parentFragment ?: fragment.context
                if (activityResult is ProMembershipRefundSuccessFragment.RefundSuccessListener) {
                    activityResult.onRefundSuccessAction(text)
                }
            }


            12 -> {
                val _this = target as EditProfileActivity
                // Kind 12 copies the Boolean directly onto the save button's enabled state.
                _this.binding.saveButton.isEnabled = value as Boolean
            }


            // Kind 13 ignores the value and refreshes the drawer on every emission.
            13 -> {
                (target as DrawerFragment).refreshDrawer()
            }


            14 -> {
                val fragment = target as ZFEDashboardFragment
                // Kind 14 resolves the emitted action item against the fragment's activity, but
                // only while the fragment is added and its activity is neither finishing nor
                // destroyed.
                val safeActivity: Activity? = fragment.activity.takeIf { fragment.isAdded }
                if (safeActivity != null && !safeActivity.isFinishing && !safeActivity.isDestroyed) {
                    // The first argument is 12 and the last is null.
                    resolveActionItem(
                        12,
                        safeActivity,
                        value as ActionItemData,
                        null
                    )
                }
            }


            15 -> {
                val fragment = target as ZPLFragment
                // Besides setting the refresh state, a true value also hides the loader, while a
                // false value leaves the loader as it is.
                val enabled = value as Boolean
                if (enabled) {
                    fragment.loaderView?.visibility = View.GONE
                    val swipeRefreshLayout = fragment.swipeRefreshLayout
                    // Refresh is enabled only when the value is true, the layout exists, and it
                    // is not refreshing; every other case disables it.
                    if (swipeRefreshLayout != null && !swipeRefreshLayout.isRefreshing) {
                        fragment.setRefreshEnabled(true)
                    } else {
                        fragment.setRefreshEnabled(false)
                    }
                } else {
                    fragment.setRefreshEnabled(false)
                }
            }


            16 -> {
                // Kind 16 binds the sheet's bottom button. Null hides the button root; otherwise a
                // missing type defaults to solid and a missing size to large, and both defaults
                // are written into the emitted ButtonData itself.
                val sheet = target as GenericBottomSheet
                val buttonData = value as ButtonData?
                if (buttonData == null) {
                    sheet.binding.bottomButton.root.visibility = View.GONE
                } else {
                    buttonData.type = buttonData.type ?: "solid"
                    buttonData.size = buttonData.size ?: "large"
                    val root = sheet.binding.bottomButton.root
                    // A click listener is set only when the button has a click action; without
                    // one, this branch sets none.
                    buttonData.clickAction?.let { clickAction ->
                        root.setOnClickListener(SnippetClickListener(sheet, 1, clickAction, buttonData))
                    }
                    GenericBottomSheet.bindButton(sheet.binding.bottomButton.root, buttonData)
                    // adjustLayout runs last, after the button has been bound.
                    sheet.adjustLayout()
                }
            }


            17 -> {
                // Kind 17 shows the tips sheet's cart button. The sheet's isCartButtonShown flag
                // makes the slide-from-bottom animation play only when the button goes from hidden
                // to shown. Later non-null values just rebind without animating. A null value
                // hides the container and clears the flag, so the next non-null value animates
                // again.
                val sheet = target as TipsCartBottomSheet
                val cartButtonData = value as GenericCartButton.GenericCartButtonData?
                if (cartButtonData != null) {
                    sheet.cartButtonContainer.visibility = View.VISIBLE
                    sheet.genericCartButton.bindData(cartButtonData)
                    if (!sheet.isCartButtonShown) {
                        sheet.isCartButtonShown = true
                        val animation = AnimationUtils.loadAnimation(
                            sheet.cartButtonContainer.context,
                            R.anim.item_animation_slide_from_bottom
                        )
                        sheet.cartButtonContainer.startAnimation(animation)
                    }
                } else {
                    sheet.cartButtonContainer.visibility = View.GONE
                    sheet.isCartButtonShown = false
                }
            }


            18 -> {
                // Kind 18 maps the Boolean onto the loader: true shows it, false sets it GONE.
                val activity = target as PostOrderPaymentActivity
                if (value as Boolean) {
                    activity.loaderView?.visibility = View.VISIBLE
                } else {
                    activity.loaderView?.visibility = View.GONE
                }
            }


            19 -> {
                val fragment = target as DineCheckoutCartFragment
                // Kind 19 resolves the action item, which may be null, with the
                // action-item-resolver flow type. It uses the same added-and-alive check as kind
                // 14.
                val safeActivity = fragment.activity.takeIf { fragment.isAdded }
                if (safeActivity != null && !safeActivity.isFinishing && !safeActivity.isDestroyed) {
                    ActionItemResolver.resolve(
                        actionItem = value as ActionItemData?,
                        activity = safeActivity,
                        flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
                    )
                }
            }


            20 -> {
                // Kind 20 binds the dine welcome page. A null value changes nothing. Otherwise the
                // page data is stored on the fragment first, and then the header, logo, carousel,
                // disclaimer and buttons are set in that order.
                val fragment = target as DineWelcomeFragment
                val actionItem = value as ZDineWelcomePageData?
                if (actionItem != null) {
                    fragment.pageData = actionItem
                    setTextData(fragment.headerTitle, actionItem.headerTitle)
                    setTextData(fragment.headerSubtitle, actionItem.headerSubtitle)
                    setImageData(fragment.logo, actionItem.logo, null)
                    fragment.viewPager.setData(actionItem.carouselData)
                    fragment.setDisclaimer(actionItem.disclaimerData)
                    fragment.setupButtons(
                        actionItem.primaryButtonData,
                        actionItem.secondaryButtonData
                    )
                    // When the page carries sanitization data, a non-cancelable
                    // DineTableSanitizationBottomSheet is shown with the fragment's init model and
                    // that data as serializable arguments. It is shown only if the fragment is
                    // added, the activity is alive, and no fragment with the same tag is already
                    // in the manager.
                    actionItem.sanitizationPageData?.let { data ->
                        fragment.takeIf { it.isAdded }?.activity?.let { activity ->
                            val supportFragmentManager = activity.supportFragmentManager
                            if (!activity.isFinishing && !activity.isDestroyed &&
                                supportFragmentManager.findFragmentByTag("DineTableSanitizationBottomSheet") == null
                            ) {
                                val initModel = fragment.initModel
                                val bottomSheet = DineTableSanitizationBottomSheet()
                                bottomSheet.arguments = Bundle().apply {
                                    putSerializable("init_model", initModel)
                                    putSerializable("page_data", data)
                                }
                                bottomSheet.isCancelable = false
                                bottomSheet.show(
                                    activity.supportFragmentManager,
                                    "DineTableSanitizationBottomSheet"
                                )
                            }
                        }
                    }
                }
            }


            21 -> {
                // Kind 21 carries out one full-screen video action per emission; a null action is
                // ignored.
                val fragment = target as FullScreenVideoPlayer0Fragment
                val action = value as FullScreenVideoAction?
                if (action != null) {
                    when (action) {
                        FullScreenVideoAction.Close -> fragment.interaction?.onCloseClicked()
                        FullScreenVideoAction.NotifyDataChanged -> fragment.adapter.g()
                        is FullScreenVideoAction.AddItems -> {
                            // Adding items collapses the app bar with animation, then appends the
                            // new items through HelperAdapter.
                            fragment.appBarLayout?.setExpanded(false, true)
                            HelperAdapter.addItems(fragment.adapter, action.items)
                        }
                        is FullScreenVideoAction.ResetItems -> {
                            // Resetting expands the app bar and scrolls the list back to position
                            // 0, then calls removeItemRange on the adapter with 1 and the size of
                            // the action's item list.
                            fragment.appBarLayout?.setExpanded(true, true)
                            fragment.recyclerView?.scrollToPosition(0)
                            fragment.adapter.removeItemRange(1, action.items.size)
                        }
                        is FullScreenVideoAction.OpenLink -> {
                            // A link opens only while the fragment has a context; without one the
                            // action is dropped.
                            fragment.context?.let { context ->
                                Utils.openLink(context, action.link, null)
                            }
                        }
                        else -> {}
                    }
                }
            }


            22 -> {
                val fragment = target as GiftingFragment
                // Kind 22 toggles the shimmer: true shows and starts it, false hides and stops it,
                // and null leaves it as it is.
                val isLoading = value as Boolean?
                if (isLoading != null) {
                    val shimmer = fragment.shimmerView
                    if (isLoading) {
                        shimmer.visibility = View.VISIBLE
                        shimmer.startShimmer()
                    } else {
                        shimmer.visibility = View.GONE
                        shimmer.stopShimmer()
                    }
                }
            }


            23 -> {
                // Kind 23 ignores the value. Any emission turns off auto scroll in the carousel
                // data, if there is any, and then calls cancelAutoScroll on the view holder.
                val menuV6Data = target as PromoCarouselV6ViewHolder
                menuV6Data.promoCarouselData?.setAutoScrollEnabled(false)
                menuV6Data.cancelAutoScroll()
            }


            24 -> {
                // Kind 24 copies each emission into the target MediatorLiveData, so every value
                // from the observed source, null included, is set on the mediator. The unchecked
                // generic cast is not verified at runtime.
                val mediator = target as MediatorLiveData<TabFloatingViewData>
                mediator.value = value as TabFloatingViewData?
            }


            25 -> {
                // Kind 25 asks the menu to scroll to an item. The item's id, menu name and
                // category id must all be non-blank, or the emission is ignored.
                val fragment = target as MenuTabFragmentViewModelImpl
                val item = value as ZMenuItem
                if (!item.id.isNullOrBlank() && !item.menuName.isNullOrBlank() && !item.categoryId.isNullOrBlank()) {
                    // Finds the first entry in the current menu list whose menu item data has the
                    // same menu name and id.
                    val index = (fragment.menuItemsLiveData.value as List<UniversalRvData>?)?.indexOfFirst {
                        item.menuName == MenuCartHelper.getMenuItemData(it)?.menuName &&
                                item.id == MenuCartHelper.getMenuItemData(it)?.id
                    }

                    // The scroll target is published when the item is found, and also when the
                    // list has no value, which makes index null. Only a definite miss (-1) stops
                    // it. For example, a match at index 4 publishes (id, categoryId), and so does
                    // a null list.
                    if (index == null || index != -1) {
                        // The safe cast to MutableLiveData turns the assignment into a no-op when
                        // getScrollToItem returns some other LiveData type.
                        val pair = Pair(item.id, item.categoryId)
                        (fragment.getScrollToItem() as? MutableLiveData<Pair<String?, String?>>)?.value = pair
                    }
                }
            }

            26 -> {
                // Kind 26: true hides the error view's retry button and shows loading, and false
                // hides loading and shows content. The retry button is not made visible again in
                // this branch.
                val _this = target as PromoActivity
                if (value as Boolean) {
                    _this.viewHelper.errorView.retryButton.visibility = View.GONE
                    _this.viewHelper.showLoading()
                } else {
                    _this.viewHelper.hideLoading()
                    _this.viewHelper.showContent()
                }
            }

            27 -> {
                // Kind 27 follows the phone verification request. LOADING sets isVerifying, and
                // ERROR, SUCCESS or a null response clear it. Any other status leaves the flag as
                // it is.
                val fragment = target as CheckPhoneVerificationFragment
                val response = value as Resource<*>?
                if (response != null) {
                    val data = response.data as VerifyPhoneResponse?
                    when (response.status) {
                        Resource.Status.LOADING -> fragment.isVerifying = true
                        Resource.Status.ERROR -> {
                            fragment.isVerifying = false
                            // The error toast shows the response's message when it is present and
                            // non-empty, and otherwise the generic try-again text.
                            Toast.makeText(
                                fragment.hostActivity,
                                if (data != null && !TextUtils.isEmpty(data.message)) data.message
                                else ResourceUtils.getString(R.string.error_try_again),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                        Resource.Status.SUCCESS -> {
                            fragment.isVerifying = false
                            if (data != null) {
                                // A verificationStatus of 1 passes the phone number and country id
                                // to the host activity, which must be a PersonalDetailsActivity
                                // for this cast. Any other status retries by call when the
                                // verification mode equals call, ignoring case, and otherwise does
                                // nothing.
                                if (data.verificationStatus == 1) {
                                    (fragment.hostActivity as PersonalDetailsActivity).onPhoneVerified(
                                        fragment.phoneNumber,
                                        fragment.countryId
                                    )
                                } else if ("call".equals(fragment.verificationMode, true)) {
                                    fragment.verifyViaCall(fragment.phoneNumber, fragment.countryId)
                                }
                            }
                        }
                        else -> {}
                    }
                } else {
                    // A null response is handled as a failure: the flag is cleared and the
                    // try-again toast is shown.
                    fragment.isVerifying = false
                    Toast.makeText(
                        fragment.hostActivity,
                        ResourceUtils.getString(R.string.error_try_again),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            // Kind 28 ignores the value and tells the handler's listener that an order was
            // updated.
            28 -> {
                (target as OrderHistoryEventHandler).listener.onOrderUpdated()
            }
            else -> {
                // Every kind not matched above, including negative kinds and kinds above 28,
                // treats the target as the order schedule selector and hands the response data,
                // which may be null, to its static handler.
                OrderScheduleSelectorFragment.handleScheduleResponse(
                    target as OrderScheduleSelectorFragment,
                    value as ResponseData?
                )
            }
        }
    }
}
