/*
 * Routes each value that a LiveData emits to one of many screens, view models or views, chosen by
 * an integer code fixed when the observer is built. A single onChanged method casts the held
 * target to the type that goes with that code, casts the emitted value to the matching payload
 * type and then applies it: toggling views, showing sheets or toasts, finishing the host activity,
 * starting animations or passing the value to a view model. No state is kept between calls apart
 * from the two constructor values. Each code must be paired with a target of the right type,
 * because every branch casts without checking first.
 */
package com.application.zomato.feedingindia.cartPage.view

import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.application.zomato.gold.newgold.cart.views.GoldCartFragment
import com.application.zomato.language.LanguageBottomSheet
import com.application.zomato.language.LanguageBottomSheetData
import com.application.zomato.language.sideProfile.genericForm.GenericFormActivity
import com.application.zomato.legendsCalendar.view.LegendsCalendarFragment
import com.application.zomato.login.ZomatoActivity
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.application.zomato.notification.NotificationPrefsFragment
import com.application.zomato.pro.planPage.v2.view.ProPlanPageV2Fragment
import com.application.zomato.qrScanner.view.QrCaptureActivity
import com.application.zomato.red.screens.cancelmembership.data.CancelMembershipRespone
import com.application.zomato.red.screens.faq.GoldFaqFragment
import com.application.zomato.red.screens.refundMembership.view.ProMembershipRefundFragment
import com.application.zomato.red.thankyoupage.GoldThankYouFragment
import com.application.zomato.subscription.view.SubscriptionFragment
import com.application.zomato.user.drawer.DrawerFragment
import com.application.zomato.user.profile.beenhere.BeenHereFragment
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.CrystalBottomSheetFragmentV2
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.CrystalTopFragmentV2
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.crystal.tips.TipsCartBottomSheet
import com.library.zomato.ordering.data.BottomButtons
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.dine.commons.snippets.bottomSheet.DineBottomSheet
import com.library.zomato.ordering.dine.commons.snippets.bottomSheet.ZDineBottomSheetData
import com.library.zomato.ordering.dine.paymentStatus.domain.ActiveOrdersData
import com.library.zomato.ordering.dine.paymentStatus.view.DinePaymentStatusFragment
import com.library.zomato.ordering.dine.tableReview.view.DineTableReviewBottomSheetListener
import com.library.zomato.ordering.dine.tableReview.view.DineTableReviewFragment
import com.library.zomato.ordering.healthy.data.NextPageDataHealthy
import com.library.zomato.ordering.instructions.view.InstructionsFragment
import com.library.zomato.ordering.instructions.viewmodel.InstructionVMImpl
import com.library.zomato.ordering.menucart.gold.PageLoadedListener
import com.library.zomato.ordering.menucart.viewmodels.MenuViewModel
import com.library.zomato.ordering.menucart.views.BaseCartFragment
import com.library.zomato.ordering.menucart.views.CartFragment
import com.library.zomato.ordering.menucart.views.CartOosRecommendationFragment
import com.library.zomato.ordering.menucart.views.ChangeCustomizationFragment
import com.library.zomato.ordering.menucart.views.EDVFragment
import com.library.zomato.ordering.menucart.views.MenuCustomizationFragment
import com.library.zomato.ordering.utils.ActionItemResolver
import com.library.zomato.ordering.utils.DineAnalyticsSource
import com.zomato.android.zcommons.anim.DineActionProgressData
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.nocontentview.NoContentViewData
import com.zomato.android.zcommons.nocontentview.NoContentViewType
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.tabbed.data.TabFloatingViewData
import com.zomato.cartkit.CartKitUtils
import com.zomato.commons.common.CommonsResult
import com.zomato.commons.events.CommonsEvent
import com.zomato.commons.events.EventBus
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.LoadState
import com.zomato.commons.network.Resource
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.crystal.data.CrystalDataSource
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.data.action.ToastActionData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.molecules.toolbar.ZToolBar
import com.zomato.ui.lib.organisms.snippets.floatingwidget.FloatingPillWidget
import com.zomato.ui.lib.organisms.snippets.floatingwidget.ZFloatingPillWidgetData
import com.zomato.ui.lib.utils.ImageUtils
import com.zomato.ui.lib.utils.rv.data.HeightTrackedRvData
import com.zomato.zdatakit.utils.Utils
import java.io.Serializable
import payments.zomato.paymentkit.models.NoCvvDetailsData

/**
 * Shared observer that forwards a LiveData update to one of several screens; [kind] picks the screen
 * and [target] is the object the update is applied to.
 */
class CartEventObserver(val target: Any, val kind: Int) : Observer<Any?> {

    /**
     * Runs on every emission from the observed LiveData. The value is cast inside each branch
     * rather than here, so one observer type can serve payloads of unrelated types.
     */
    override fun onChanged(data: Any?) {
        // A kind that does not match the target's real type makes the first cast throw
        // ClassCastException. Any code outside 0 to 28 falls through to the MenuViewModel branch
        // at the end.
        when (kind) {
            // The progress container follows the value directly: null hides it, and any other
            // value shows it and puts the text into the processing label.
            0 -> {
                (target as FeedingIndiaCartFragment).run {
                    when (data) {
                        null -> refreshProgressContainer.visibility = View.GONE
                        else -> {
                            refreshProgressContainer.visibility = View.VISIBLE
                            // A non-null value that is not ZTextData fails this cast, so only text
                            // data may be emitted here.
                            val dataTyped = data as ZTextData?
                            ViewUtils2.setTextData(processingPaymentText, dataTyped)
                        }
                    }
                }
                return
            }
            // Only the two casts run in this branch, so a wrong target or payload type still
            // throws, but a correct pair changes nothing.
            1 -> {
                target as GoldCartFragment
                data as DineActionProgressData?
                return
            }
            // The emitted value only acts as a trigger. Any non-null value shows the same fixed
            // toast message, and null shows nothing.
            2 -> {
                (target as GenericFormActivity).apply {
                    data?.let {
                        val message = GenericFormActivity.TOAST_MESSAGE
                        // The application context is used instead of the activity, so the toast
                        // does not hold on to the activity.
                        Toast.makeText(ResourceUtils.appContext, message, Toast.LENGTH_SHORT).show()
                    }
                }
                return
            }
            // Finishes the host activity only while the fragment is still added and the activity
            // is neither finishing nor destroyed. If getValidActivity returns null, nothing is
            // finished.
            3 -> {
                val fragment: Fragment? = (target as LegendsCalendarFragment).takeIf { it.isAdded }
                fragment?.let {
                    it.activity?.let { activity ->
                        if ((activity.isFinishing || activity.isDestroyed).not())
                            ImageUtils.getValidActivity(activity)?.finish()
                    }
                }
                return
            }
            4 -> {
                (target as ZomatoActivity).run {
                    // The cast is to a non-null list, so a null emission throws here instead of
                    // opening an empty sheet.
                    val data = data as List<Nothing>
                    // The sheet is shown only while the activity is still valid, which keeps the
                    // fragment transaction away from an activity that is going away.
                    if (!Utils.isActivityInvalid(this)) {
                        LanguageBottomSheet.newInstance(
                            LanguageBottomSheetData(ResourceUtils.getString(R.string.change_language), data),
                            true,
                            ZomatoActivity.languageSheetId
                        ).show(supportFragmentManager, "LanguageBottomSheet")
                    }
                }
                return
            }
            5 -> {
                (target as ResMenuCartActivity).run {
                    // A null value is passed on unchanged, and the call is skipped entirely when
                    // there is no menu fragment.
                    val data = data as BottomButtons?
                    getMenuFragment()?.setBottomButtons(data)
                }
                return
            }
            6 -> {
                (target as NotificationPrefsFragment).run {
                    // A non-null Boolean is required. true shows the progress view and clears the
                    // button label so the spinner stands alone; false hides the progress view and
                    // puts the save label back.
                    val dataTyped = data as Boolean
                    zprogressview.visibility = if (dataTyped) View.VISIBLE else View.GONE
                    button.text =
                        if (dataTyped) "" else ResourceUtils.getString(R.string.book_save_changes)
                }
                return
            }
            // The emitted value is ignored. The listener is looked up first on the parent fragment
            // and then on the context, and onPageLoaded runs only if that object implements
            // PageLoadedListener.
            7 -> {
                (target as ProPlanPageV2Fragment).run {
                    var v: Any? = parentFragment
                    // The context is used only when there is no parent fragment. A parent fragment
                    // that is not a listener therefore gives null; the check does not go on to the
                    // context.
                    if (v == null) {
                        v = context
                    }
                    if (v is PageLoadedListener) {
                        v
                    } else {
                        null
                    }
                }?.onPageLoaded()
                return
            }
            // A null action does nothing. Otherwise the action is resolved first, and then exactly
            // one follow-up runs depending on the action type.
            8 -> {
                (target as QrCaptureActivity).run {
                    val data = data as ActionItemData?
                    data?.let {
                        ActionItemResolver.resolve(
                            it,
                            this,
                            flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
                        )

                        // For example, a plain navigation action posts the master-order-created
                        // analytics event, while a ToastActionData action calls handleToastAction
                        // and posts no event.
                        if (it.actionData !is ToastActionData) {
                            EventBus.post(
                                CommonsEvent(
                                    DineAnalyticsSource,
                                    "dine_event_master_order_created"
                                )
                            )
                        } else {
                            handleToastAction()
                        }
                        // Runs after either follow-up, so the action button is dismissed every
                        // time a non-null action arrives.
                        dismissActionButton()
                    }
                }
                return
            }
            9 -> {
                (target as GoldFaqFragment).run {
                    // The same value controls both views: null hides the container and clears the
                    // pill, and a widget shows the container and fills it.
                    val data = data as FloatingPillWidget?
                    floatingPillContainer?.visibility = if (data != null) View.VISIBLE else View.GONE
                    floatingPillView?.setData(
                        data?.let { widget ->
                            ZFloatingPillWidgetData(
                                title = ZTextData.create(
                                    34, widget.title, textColorResId = R.color.sushi_grey_900
                                ),
                                subtitle = ZTextData.create(
                                    23, widget.subtitle, textColorResId = R.color.sushi_grey_600
                                ),
                                icon = widget.icon,
                                clickAction = widget.clickAction,
                                borderColor = widget.borderColor,
                            ).apply {
                                // Copies the widget's base tracking data onto the new pill data,
                                // so the pill reports the same tracking as the widget it was built
                                // from.
                                extractAndSaveBaseTrackingData(widget)
                            }
                        }
                    )
                }
                return
            }

            10 -> {
                (target as ProMembershipRefundFragment).run {
                    val data = data as CancelMembershipRespone?
                    data?.actionData?.let {
                        EventBus.post(
                            CommonsEvent(
                                CrystalDataSource,
                                null
                            )
                        )

                        this.handleAction(it)
                    }
                    // Sits outside the let block, so the host activity is finished on every
                    // emission, even when the response or its action data is null.
                    activity?.finish()
                }
                return
            }
            11 -> {
                (target as GoldThankYouFragment).run {
                    // A null list leaves the adapter's current items in place. The adapter is read
                    // through adapter.value and must be a UniversalAdapter, or the cast throws.
                    val dataList = data as List<UniversalRvData?>?
                    dataList?.let {
                        (adapter.value as UniversalAdapter).setData(it)
                    }
                }
                return
            }
            // Uses the same checks as the calendar branch: the activity finishes only if the
            // fragment is added and the activity is still alive.
            12 -> {
                val fragment: Fragment? = (target as SubscriptionFragment).takeIf { it.isAdded }
                fragment?.let {
                    it.activity?.let { activity ->
                        if ((activity.isFinishing || activity.isDestroyed).not())
                            ImageUtils.getValidActivity(activity)?.finish()
                    }
                }
                return
            }
            13 -> {
                (target as DrawerFragment).run {
                    // Only true turns the effect on. Both false and null fall into the else
                    // branch, which clears the background but leaves any registered sensor
                    // listener as it is.
                    when (data as Boolean?) {
                        true -> {
                            context?.let {
                                // Builds a pink two-stop linear gradient with rounded corners, but
                                // only when a context is present.
                                gradientBackgroundView?.background = GradientColorData(
                                    colorData = listOf(
                                        ColorData("pink", "300"),
                                        ColorData("pink", "600")
                                    )
                                ).apply {
                                    cornerRadius = it.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
                                }.getLinearGradientColorDrawable(it, orientation = 1)
                            }
                            // The fragment registers itself as the accelerometer listener. If
                            // there is no activity or no sensor service, sensorManager is null and
                            // nothing is registered.
                            sensorManager = activity?.getSystemService(Context.SENSOR_SERVICE) as? SensorManager
                            sensor = sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
                            sensorManager?.registerListener(
                                this,
                                sensor,
                                SensorManager.SENSOR_DELAY_UI,
                                SensorManager.SENSOR_DELAY_UI
                            )
                        }

                        else -> context?.let {
                            gradientBackgroundView?.background = null
                        }
                    }
                }
                return
            }
            14 -> {
                (target as BeenHereFragment).run {
                    // A null state is ignored. LOADED always goes to the adapter. Any other state
                    // goes to the full-page overlay only while the adapter has no items, and to
                    // the adapter otherwise.
                    val data = data as LoadState?
                    data?.let {
                        when (data) {
                            LoadState.LOADED -> {
                                onLoaded()
                                adapter?.setLoadState(data)
                            }

                            else -> {
                                // When adapter is null the comparison is false, so the else branch
                                // runs and its call on adapter does nothing.
                                if ((adapter?.itemCount == 0)) {
                                    when (data) {
                                        LoadState.LOADED -> {
                                            onLoaded()
                                        }

                                        LoadState.LOADING -> {
                                            val nitroOverlayData = NitroOverlayData()
                                            nitroOverlayData.setSizeType(3)
                                            nitroOverlayData.setOverlayType(2)
                                            nitroOverlayData.setProgressBarType(0)
                                            binding.overlay.setItem(nitroOverlayData)
                                        }

                                        LoadState.NO_CONTENT -> {
                                            val nitroOverlayData = NitroOverlayData()
                                            nitroOverlayData.setSizeType(2)
                                            nitroOverlayData.setOverlayType(1)
                                            // The empty-list overlay offers a refresh action that
                                            // calls onNcvRefreshClicked, while the failure overlay
                                            // below calls retry.
                                            nitroOverlayData.setNcvRefreshClickListener(BaseNitroOverlay.NcvRefreshClickListener { onNcvRefreshClicked() })
                                            nitroOverlayData.setNcvType(-1)

                                            val noContentViewData = NoContentViewData()
                                            noContentViewData.image = -1
                                            noContentViewData.setTitle(R.string.ncv_empty_been_there)
                                            noContentViewData.type = NoContentViewType.EMPTY
                                            nitroOverlayData.setNoContentViewData(noContentViewData)

                                            binding.overlay.setItem(nitroOverlayData)
                                        }

                                        LoadState.FAILED -> {
                                            val nitroOverlayData = NitroOverlayData()

                                            // Connectivity is read when the failure arrives. It
                                            // selects the no-content type 1 when a network is
                                            // available and 0 when it is not, so the overlay can
                                            // tell no network apart from other failures.
                                            val isInternetAvalable = NetworkUtils.isNetworkAvailable()
                                            nitroOverlayData.setSizeType(3)
                                            nitroOverlayData.setOverlayType(1)
                                            nitroOverlayData.setNcvRefreshClickListener(BaseNitroOverlay.NcvRefreshClickListener { retry() })
                                            nitroOverlayData.setNcvType(if (isInternetAvalable) 1 else 0)

                                            binding.overlay.setItem(nitroOverlayData)
                                        }

                                        else -> {

                                        }
                                    }
                                } else {
                                    adapter?.setLoadState(data)
                                }
                            }
                        }
                    }
                }
                return
            }
            15 -> {
                (target as ZToolBar).run {
                    // A null title is passed on unchanged to setTitleString.
                    val data = data as String?
                    setTitleString(data)
                }
                return
            }
            16 -> {
                (target as CrystalBottomSheetFragmentV2).run {
                    // Any other layout manager skips the pass. The range runs from the first
                    // completely visible position through the last visible one inclusive, and it
                    // is empty when the first exceeds the last.
                    val layoutManager = (recyclerView.layoutManager as? SpanLayoutConfigGridLayoutManager)
                    layoutManager?.let {
                        val first = it.findFirstCompletelyVisibleItemPosition()
                        val last = it.findLastVisibleItemPosition()
                        for (i in first..last) {
                            // Only positions holding HeightTrackedRvData are looked up.
                            // findViewByPosition returns null for positions with no attached view,
                            // and the ?. then skips them.
                            if (adapter?.getItem(i) is HeightTrackedRvData) {
                                it.findViewByPosition(i)?.height
                            }
                        }
                    }
                }
                return
            }
            17 -> {
                (target as CrystalTopFragmentV2).run {
                        // null counts as false, so the loader is hidden unless the value is
                        // exactly true.
                        val isVisible = data as Boolean?
                        (getViewBinding().loadingLayout).loader.visibility =
                            if (isVisible ?: false) View.VISIBLE
                            else View.GONE
                    }
                return
            }
            18 -> {
                // A null value does nothing. The sheet opens only while this bottom sheet is added
                // and its activity is still alive.
                val sheet = target as TipsCartBottomSheet
                (data as NoCvvDetailsData?)?.let { noCvvDetails ->
                    val fragment: Fragment? = sheet.takeIf { it.isAdded }
                    fragment?.let {
                        it.activity?.let { activity ->
                            if ((activity.isFinishing || activity.isDestroyed).not()) {
                                val childFragmentManager = sheet.childFragmentManager
                                // The sheet is shown through this sheet's child fragment manager
                                // with its payment listener, so it belongs to this sheet rather
                                // than to the activity.
                                CartKitUtils.showNoCvvSheet(sheet, childFragmentManager, sheet.paymentListener, noCvvDetails)
                            }
                        }
                    }
                }
                return
            }
            19 -> {
                (target as DinePaymentStatusFragment).run {
                    // Each emission toggles the active-orders panel. Both animations are built
                    // from the state before the toggle, and the flag is flipped last.
                    val ordersData = data as ActiveOrdersData
                    val isExpanded = isActiveOrdersExpanded
                    // Aligns the top icon horizontally with the page header icon and moves it down
                    // by the dimen_10 offset before it animates.
                    activeOrderRvTopIcon.x = pageHeaderIcon.x
                    activeOrderRvTopIcon.translationY =
                        activeOrderRvTopIcon.resources.getDimensionPixelOffset(R.dimen.dimen_10).toFloat()
                    // Null orders become an empty list, so the animation builders never receive
                    // null.
                    val orders = ordersData.orders ?: emptyList()
                    val listAnimation = getActiveOrdersAnimation(isExpanded, orders, true, false)
                    val iconAnimation = getActiveOrdersAnimation(isExpanded, orders, false, true)
                    // Any running animation is cleared before the new one starts, so quick
                    // repeated emissions restart the animation instead of stacking it.
                    activeOrdersRv.clearAnimation()
                    activeOrdersRv.startAnimation(listAnimation)
                    activeOrderRvTopIcon.clearAnimation()
                    activeOrderRvTopIcon.startAnimation(iconAnimation)
                    // For example, when collapsed (isExpanded false) the alpha view is shown and
                    // the flag becomes true; on the next emission the alpha view is hidden and the
                    // flag goes back to false.
                    pageAlphaView.visibility = if (!isExpanded) View.VISIBLE else View.GONE
                    isActiveOrdersExpanded = !isActiveOrdersExpanded
                }
                return
            }
            20 -> {
                val reviewFragment = target as DineTableReviewFragment
                val sheetData = data as ZDineBottomSheetData?
                val fragment: Fragment? = reviewFragment.takeIf { it.isAdded }
                fragment?.let {
                    it.activity?.let { activity ->
                        if ((activity.isFinishing || activity.isDestroyed).not()) {
                            // The lookup tag must match the tag used in show below. Any sheet
                            // already showing is found this way and replaced, so only one
                            // DineBottomSheet is open at a time.
                            val existingDialog = activity.supportFragmentManager.findFragmentByTag("DineBottomSheet")
                            if (existingDialog is DineBottomSheet) {
                                // Clearing the listener before dismissing stops the old sheet's
                                // dismiss callbacks from reaching the review fragment.
                                existingDialog.listener = null
                                existingDialog.dismiss()
                            }

                            // The data is asserted non-null, so a null emission throws once the
                            // fragment is added and its activity is alive.
                            val listener = DineTableReviewBottomSheetListener(reviewFragment)
                            val dineBottomSheet = DineBottomSheet(
                                data = sheetData!!,
                                listener = listener)
                            dineBottomSheet.show(
                                activity.supportFragmentManager,
                                "DineBottomSheet")
                        }
                    }
                }
            }
            21 -> {
                // Handling is delegated to the fragment's static helper; a null ImageData is
                // passed through unchanged.
                InstructionsFragment.handleImageData(this.target as InstructionsFragment, data as ImageData?)
            }
            22 -> {
                // Because target is a val, this cast smart-casts it, which lets the ERROR branch
                // reach errorEvent without another cast.
                this.target as InstructionVMImpl
                val resource = data as Resource<*>
                when (resource.status) {
                    // Only an ERROR status posts an error result. Loading and success resources
                    // are ignored here.
                    Resource.Status.ERROR -> target.errorEvent.value = CommonsResult(true)
                    else -> {}
                }
            }
            23 -> {
                (target as BaseCartFragment).run {
                    (data as GenericBottomSheetData?)?.let {
                        // A null sheet value shows nothing.
                        showGenericBottomSheet(it)
                    }
                }
            }
            24 -> {
                (target as CartFragment).run {
                    // The value is passed as it is, together with the cart's floating view
                    // container, so setupTabFloatingView also receives null.
                    val data = data as TabFloatingViewData?
                    setupTabFloatingView(
                        cartFloatingViewContainer,
                        data
                    )
                }
            }
            25 -> {
                (target as CartOosRecommendationFragment).run {
                    val errorData = data as NitroOverlayData?
                    when (errorData?.getOverlayType()) {
                        null -> {
                            nitroOverlay?.visibility = View.GONE
                            header.visibility = View.VISIBLE
                            btMenu.visibility = View.VISIBLE
                        }
                        else -> {
                            // The overlay gets base spacing and a retry hook that calls
                            // onOverlayRetryClicked, while the header and menu button are hidden
                            // so only the error shows.
                            nitroOverlay?.setItem(errorData)
                            nitroOverlay?.let {
                                ViewUtils2.applySpacing(
                                    ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base), 0, it
                                )
                            }
                            nitroOverlay?.setOverlayClickInterface {
                                onOverlayRetryClicked()
                            }
                            nitroOverlay?.visibility = View.VISIBLE
                            header.visibility = View.GONE
                            btMenu.visibility = View.GONE
                        }
                    }
                }
            }
            26 -> {
                (target as ChangeCustomizationFragment).run {
                    // The cast is to a non-null type. An item id that is empty or only whitespace
                    // is skipped, so only a real item reaches changeCustomization.
                    val data = data as CustomizationHelperData
                    if (!data.itemId.isBlank()) {
                        getViewModel().changeCustomization(data)
                    }
                }
            }
            27 -> {
                (target as EDVFragment).run {
                    val data = data as String?
                    view?.postDelayed({
                        showToast(data)
                    }, 200L)
                }
            }
            28 -> {
                (target as MenuCustomizationFragment).run {
                    val data = data as NextPageDataHealthy?
                    val hostActivity = activity
                    // The menu opens only when the fragment has a host activity and is set to open
                    // in a bottom sheet; otherwise the value is ignored.
                    if (hostActivity != null) {
                        if (openInBottomSheet) {
                            // data is asserted non-null here, so a null value throws only when the
                            // bottom-sheet path is taken.
                            val initModel = data!!.menuCartModel
                            val resId = initModel.resId
                            val startingIntent = Bundle()
                            startingIntent.putParcelable(
                                "init_model",
                                initModel
                            )
                            startingIntent.putBoolean("IS_BOTTOM_SHEET_MODE", true)
                            // getMenuIntent is reached through a nullable object. If that object
                            // is null, the intent is null and the steps that use it below do
                            // nothing or store null.
                            val intent = com.google.android.play.core.appupdate.d_2.s_2
                                ?.getMenuIntent(resId, hostActivity)

                            val bundle = Bundle()
                            bundle.putSerializable(
                                "query_params_map",
                                initModel.queryParams as? Serializable
                            )
                            intent?.putExtra("EXTRA_BUNDLE", bundle)

                            // The menu intent, with the query-params bundle attached, is nested
                            // inside the starting bundle so that openMenuPage receives it together
                            // with init_model and the bottom-sheet flag.
                            startingIntent.putParcelable(Intent.EXTRA_INTENT, intent)
                            OrderSDK.openMenuPage(
                                resId,
                                hostActivity,
                                startingIntent,
                                null,
                                ""
                            )
                        }
                    }
                }
            }
            else -> {
                (target as MenuViewModel).run {
                    // Every unlisted kind ends up here. The target must be a MenuViewModel and the
                    // value a non-null Pair, or a cast throws.
                    val data = data as Pair<Nothing, Nothing>
                    handleUpdate(data)
                }
            }
        }
    }
}
