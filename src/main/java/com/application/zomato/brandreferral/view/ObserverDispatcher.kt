/*
 * Routes change notifications from many unrelated screens, adapters and view models through one
 * androidx Observer class. Each instance is built with a target object and an integer code.
 * onChanged picks the branch for that code, casts the target and the emitted value to the types
 * that branch expects, and runs a private extension function that updates the target's views or
 * state. For three codes it instead calls a handler on the target's class. The code and the target
 * must agree: every branch casts without checking, so a mismatch throws ClassCastException on the
 * first emission. The dispatcher holds no state of its own; every handler reads and writes fields
 * of the target it was given, and any code without its own branch, including unknown ones, ends in
 * the box menu customisation handler.
 */
package com.application.zomato.brandreferral.view

import android.content.Intent
import android.view.View
import android.widget.Toast

import androidx.lifecycle.Observer
import androidx.paging.PagedList

import com.application.zomato.R
import com.application.zomato.feedingindia.cartPage.view.FeedingIndiaCartFragment
import com.application.zomato.gold.newgold.cart.views.GoldCartFragment
import com.application.zomato.gold.newgold.history.GoldHistoryActivity
import com.application.zomato.language.sideProfile.genericForm.GenericFormActivity
import com.application.zomato.legendsCalendar.view.LegendsCalendarFragment
import com.application.zomato.login.DispatchingClickListener
import com.application.zomato.notification.NotificationPrefsFragment
import com.application.zomato.qrScanner.data.ZQRResolvingFailedData
import com.application.zomato.qrScanner.view.QrCaptureActivity
import com.application.zomato.qrScanner.view.QrDineBottomSheetListener
import com.application.zomato.red.screens.faq.GoldFaqFragment
import com.application.zomato.red.screens.refundMembership.model.RefundMembershipBottomContainerData
import com.application.zomato.red.screens.refundMembership.view.ProMembershipRefundFragment
import com.application.zomato.user.contactPermissions.view.ContactPermissionsFragment
import com.application.zomato.user.profile.beenhere.BeenHereFragment
import com.application.zomato.zomatoMoney.ZomatoMoneyLandingPageFragment
import com.application.zomato.zpl.ZPLApiData
import com.application.zomato.zpl.ZPLFragment
import com.application.zomato.zplv2.view.ZPLMatchFragment
import com.calvizo.calvizoCommonsKit.base.RecyclerViewAction
import com.calvizo.calvizoCommonsKit.base.rv.BaseRecyclerViewInitializerImpl
import com.calvizo.calvizoCommonsKit.databinding.CalvizoFragmentBinding
import com.google.android.material.snackbar.Snackbar
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.CrystalBottomSheetFragmentV2
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.CrystalTopFragmentV2
import com.library.zomato.ordering.crystal.tips.TipsCartBottomSheet
import com.library.zomato.ordering.crystalrevolution.postorderpayment.PostOrderPaymentActivity
import com.library.zomato.ordering.crystalrevolution.view.InstructionsBottomSheet
import com.library.zomato.ordering.dine.commons.snippets.bottomSheet.DineBottomSheet
import com.library.zomato.ordering.dine.paymentStatus.view.DinePaymentStatusFragment
import com.library.zomato.ordering.dine.tableReview.view.DineTableReviewFragment
import com.library.zomato.ordering.home.delightflow.DelightFlowActivity
import com.library.zomato.ordering.home.delightflow.DelightFlowInitModel
import com.library.zomato.ordering.instructions.view.InstructionsFragment
import com.library.zomato.ordering.menucart.NewCartButton
import com.library.zomato.ordering.menucart.helpers.CustomisationsProgressState
import com.library.zomato.ordering.menucart.repo.CustomiseItemSelectResultModel
import com.library.zomato.ordering.menucart.repo.NetworkResource
import com.library.zomato.ordering.menucart.rv.viewholders.CarouselViewHolder
import com.library.zomato.ordering.menucart.viewmodels.CartFragmentViewModel
import com.library.zomato.ordering.menucart.views.AddOnRecommendationFragment
import com.library.zomato.ordering.menucart.views.BaseCartFragment
import com.library.zomato.ordering.menucart.views.BoxMenuCustomizationFragment
import com.library.zomato.ordering.utils.ZUtilKT
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.tabbed.data.NavigationHeaderData
import com.zomato.commons.network.LoadState
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.commons.events.Event
import com.zomato.ui.atomiclib.data.ZButtonFontWithBadgeCountData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.HideViewAnimatorListener
import com.zomato.ui.atomiclib.utils.DefaultAnimatorListener
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.lib.data.action.AlertActionData
import com.zomato.ui.lib.data.action.OpenDelightFlowActionData
import com.zomato.ui.lib.data.action.TriviaRefreshPagesModel
import com.zomato.ui.lib.utils.HideViewRunnable

import kotlin.Pair

/**
 * A single observer shared by many screens; [type] selects which screen's
 * update logic runs on [target] when the observed value changes.
 */
class ObserverDispatcher(
    val target: Any,
    val type: Int
) : Observer<Any?> {

    /**
     * Runs on each emission of the observed value. The casts on obj form each code's contract. The
     * QR capture, ZPL match, recycler view initializer, delight flow and add-on recommendation
     * branches cast to non-null types, so a null emission throws there. Nullable casts pass null
     * on to the handler. Generic casts such as List<Nothing>? or PagedList<...>? check only the
     * raw class at runtime because of erasure, so element types are not verified here.
     */
    override fun onChanged(obj: Any?) = when (type) {
        TYPE_BRAND_REFERRAL_FRAGMENT -> (target as BrandReferralFragment).injectedOnChanged(obj as TextData?)
        TYPE_FEEDING_INDIA_CART_FRAGMENT -> (target as FeedingIndiaCartFragment).injectedOnChanged(obj as List<Nothing>?)
        TYPE_GOLD_CART_FRAGMENT -> (target as GoldCartFragment).injectedOnChanged(obj as Boolean?)
        TYPE_GOLD_HISTORY_ACTIVITY -> (target as GoldHistoryActivity).injectedOnChanged(obj as Event?)
        TYPE_GENERIC_FORM_ACTIVITY -> (target as GenericFormActivity).injectedOnChanged(obj)
        TYPE_LEGENDS_CALENDAR_FRAGMENT -> (target as LegendsCalendarFragment).injectedOnChanged(obj as String?)
        TYPE_NOTIFICATION_PREFS_FRAGMENT -> (target as NotificationPrefsFragment).injectedOnChanged(obj as Int?)
        TYPE_QR_CAPTURE_ACTIVITY -> (target as QrCaptureActivity).injectedOnChanged(obj as ZQRResolvingFailedData)
        TYPE_GOLD_FAQ_FRAGMENT -> (target as GoldFaqFragment).injectedOnChanged(obj as String?)
        TYPE_PRO_MEMBERSHIP_REFUND_FRAGMENT -> (target as ProMembershipRefundFragment).injectedOnChanged(obj as RefundMembershipBottomContainerData?)
        TYPE_CONTACT_PERMISSIONS_FRAGMENT -> (target as ContactPermissionsFragment).injectedOnChanged(obj as Event?)
        TYPE_BEEN_HERE_FRAGMENT -> (target as BeenHereFragment).injectedOnChanged(obj as PagedList<RecommendationsCommonsData?>?)
        TYPE_ZOMATO_MONEY_LANDING_PAGE_FRAGMENT -> (target as ZomatoMoneyLandingPageFragment).injectedOnChanged(obj as NavigationHeaderData?)
        // The ZPL, dine table review and cart view model codes call a handler on the target's own
        // class and pass the target explicitly, instead of using an extension function in this
        // file.
        TYPE_ZPL_FRAGMENT -> ZPLFragment.handleApiData(target as ZPLFragment, obj as ZPLApiData?)
        TYPE_ZPL_MATCH_FRAGMENT -> (target as ZPLMatchFragment).injectedOnChanged(obj as Event)
        TYPE_BASE_RECYCLER_VIEW_INITIALIZER_IMPL -> (target as BaseRecyclerViewInitializerImpl).injectedOnChanged(obj as RecyclerViewAction)
        TYPE_CRYSTAL_BOTTOM_SHEET_FRAGMENT_V2 -> (target as CrystalBottomSheetFragmentV2).injectedOnChanged(obj as List<Nothing>?)
        TYPE_CRYSTAL_TOP_FRAGMENT_V2 -> (target as CrystalTopFragmentV2).injectedOnChanged(obj as Pair<Nothing, Nothing>?)
        TYPE_TIPS_CART_BOTTOM_SHEET -> (target as TipsCartBottomSheet).injectedOnChanged(obj as ZTextData?)
        TYPE_POST_ORDER_PAYMENT_ACTIVITY -> (target as PostOrderPaymentActivity).injectedOnChanged(obj as Void?)
        TYPE_INSTRUCTIONS_BOTTOM_SHEET_FRAGMENT -> (target as InstructionsBottomSheet).injectedOnChanged(obj as Boolean?)
        TYPE_DINE_PAYMENT_STATUS_FRAGMENT -> (target as DinePaymentStatusFragment).injectedOnChanged(obj as ActionItemData?)
        TYPE_DINE_TABLE_REVIEW_FRAGMENT -> DineTableReviewFragment.handleAlertAction(target as DineTableReviewFragment, obj as AlertActionData?)
        TYPE_DELIGHT_FLOW_ACTIVITY -> (target as DelightFlowActivity).injectedOnChanged(obj as Event)
        TYPE_INSTRUCTIONS_FRAGMENT -> (target as InstructionsFragment).injectedOnChanged(obj as List<Nothing>?)
        TYPE_CAROUSEL_VIEW_HOLDER -> (target as CarouselViewHolder).injectedOnChanged(obj as Event?)
        TYPE_CART_FRAGMENT_VIEW_MODEL -> CartFragmentViewModel.handleCartResource(target as CartFragmentViewModel, obj as NetworkResource<*>?)
        TYPE_ADD_ON_RECOMMENDATION_FRAGMENT -> (target as AddOnRecommendationFragment).injectedOnChanged(obj as Event)
        TYPE_BASE_CART_FRAGMENT -> (target as BaseCartFragment).injectedOnChanged(obj as NewCartButton.CartButtonData?)
        else -> (target as BoxMenuCustomizationFragment).injectedOnChanged(obj as CustomisationsProgressState?)
    }

    /**
     * Writes the emitted text into helpingHandBtn with the grey 700 colour. Nothing happens when
     * the button is null, but a null text is still handed to ZTextData.with.
     */
    private fun BrandReferralFragment.injectedOnChanged(it: TextData?) {
        helpingHandBtn?.apply {
            ViewUtils2.setZTextDataWithOptions(this, ZTextData.with(22, it, textColor = R.color.sushi_grey_700))
        }
    }

    /**
     * Replaces the adapter's items with the emitted list. A null emission fails at the !! with
     * NullPointerException, so the source must post only non-null lists.
     */
    private fun FeedingIndiaCartFragment.injectedOnChanged(list: List<Nothing>?) {
        cartItemsAdapter.setItems(list!!)
    }

    /**
     * Passes the flag to the cart button's processing loader, with null passed as false. Nothing
     * happens if rootView or its cartButton is null.
     */
    private fun GoldCartFragment.injectedOnChanged(show: Boolean?) {
        rootView?.cartButton?.handleProcessingLoader(show ?: false)
    }

    /**
     * The event's contents are ignored; any emission, null included, only asks the view model to
     * refresh.
     */
    private fun GoldHistoryActivity.injectedOnChanged(event: Event?) {
        viewmodel.refresh()
    }

    /**
     * Null emissions are skipped. A non-null value is read as an Intent. If it is some other type,
     * selectedValue is null and null is put under RESULT_MAP_KEY, but fetchFormData still runs.
     * The map is always updated before fetchFormData is called.
     */
    private fun GenericFormActivity.injectedOnChanged(data: Any?) {
        if (data != null) {
            val resultMap = viewModel.resultMap
            val intent = data as? Intent
            val selectedValue = intent?.getStringExtra(GenericFormActivity.RESULT_EXTRA_KEY)
            resultMap.put(GenericFormActivity.RESULT_MAP_KEY, selectedValue)
            viewModel.fetchFormData()
        }
    }

    /**
     * isAdded is checked first, so activity and context are read only while the fragment is
     * attached. A null or empty message shows no toast.
     */
    private fun LegendsCalendarFragment.injectedOnChanged(message: String?) {
        if (isAdded) {
            val hostActivity = activity
            // Only toast while the host activity is still alive and there is something to show
            if (hostActivity != null && !hostActivity.isFinishing && !hostActivity.isDestroyed &&
                    !message.isNullOrEmpty() && context != null) {
                Toast.makeText(context, message, Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * Passes the overlay type only when vpgOverlay exists; a null value then fails at the !! with
     * NullPointerException.
     */
    private fun NotificationPrefsFragment.injectedOnChanged(data: Int?) {
        vpgOverlay?.apply {
            setOverlayType(data!!)
        }
    }

    /**
     * Handles a failed QR resolution in this order. First it shows a DineBottomSheet, if bottom
     * sheet data exists and the activity is neither finishing nor destroyed. Next it hides the
     * loader and shows a long Snackbar, if a message exists. Last it resumes scanning, which runs
     * on every call whatever the error holds.
     */
    private fun QrCaptureActivity.injectedOnChanged(error: ZQRResolvingFailedData) {
        error.bottomSheetData?.let { bsd ->
            if (!this.isFinishing && !this.isDestroyed) {
                // Set before show() is called, and nothing in this handler resets it.
                isBottomSheetShown = true
                DineBottomSheet(bsd, QrDineBottomSheetListener(this, this), false)
                        .show(this.supportFragmentManager, "DineBottomSheet")
            }
        }
        error.message?.let {
            // The loader is hidden only when a message exists. With no message the loader is left
            // as it was, while scanning still resumes below.
            hideLoader()
            snackbarContainer?.let { container ->
                Snackbar.make(container, it, Snackbar.LENGTH_LONG).show()
            }
        }

        resumeScanning()
    }

    /**
     * Forwards the URL, null included, to the fragment callback when one is set.
     */
    private fun GoldFaqFragment.injectedOnChanged(url: String?) {
        fragmentCallback?.onSetNuxaFaqUrl(url)
    }

    /**
     * The disclaimer is set even when data is null, in which case ZTextData.with receives a null
     * text. Only the first button is used. When getSafely yields null, the cancel button keeps
     * whatever data and listener it had before.
     */
    private fun ProMembershipRefundFragment.injectedOnChanged(data: RefundMembershipBottomContainerData?) {
        ViewUtils2.setZTextData(bottomContainerTextView,
                ZTextData.with(21, data?.disclaimer, textColor = R.color.sushi_grey_700))

        val buttonData: ButtonData? = ListUtils2.getSafely(0, data?.buttons)
        if (buttonData != null) {
            cancelMembershipBtn?.setButtonData(buttonData, R.dimen.dimen_0)
            cancelMembershipBtn?.setOnClickListener(DispatchingClickListener(3, buttonData, this))
        }
    }

    private fun ContactPermissionsFragment.injectedOnChanged(data: Event?) {
        viewModel?.refreshData()
    }

    /**
     * A non-null paged list is submitted to the adapter. Null means no list, and the load state
     * then depends on current connectivity: FAILED when the network is available,
     * INTERNET_NOT_AVBL when it is not.
     */
    private fun BeenHereFragment.injectedOnChanged(list: PagedList<RecommendationsCommonsData?>?) {
        if (list != null) {
            adapter?.apply { submitList(list) }
        } else {
            adapter?.apply { setLoadState(if (NetworkUtils.isNetworkAvailable()) LoadState.FAILED else LoadState.INTERNET_NOT_AVBL) }
        }
    }

    /**
     * Null header data is ignored. The title comes from titleData. Only the first right button
     * returned by getSafely is bound to ibtnFaq, with micro spacing and a click listener; any
     * further right buttons are not used.
     */
    private fun ZomatoMoneyLandingPageFragment.injectedOnChanged(data: NavigationHeaderData?) {
        data?.let {
            titleView?.let { title ->
                ViewUtils2.setZTextData(title, ZTextData.with(35, it.titleData, textColor = R.color.sushi_black))
            }
            it.rightButtons?.let { rightButtons ->
                val rightButton: ZButtonFontWithBadgeCountData? = ListUtils2.getSafely(0, rightButtons)
                if (rightButton != null) {
                    ibtnFaq?.setButtonData(rightButton, R.dimen.sushi_spacing_micro)
                    ibtnFaq?.setOnClickListener(DispatchingClickListener(6, this, rightButton))
                }
            }
        }
    }

    /**
     * Requires a non-null Event, which the cast in onChanged enforces. The result of
     * getPostBodyMap is passed to getData only when it is a HashMap; any other result becomes
     * null.
     */
    private fun ZPLMatchFragment.injectedOnChanged(event: Event) {
        val refreshModel = event.actionData as? TriviaRefreshPagesModel
        val bodyPair = ZUtilKT.getPostBodyMap(refreshModel?.postBody)
        viewModel?.getData(
            if (bodyPair is HashMap<*, *>)
                bodyPair
            else null
        )
    }

    /**
     * Hands this initializer's recyclerView to the emitted action, which decides what is done with
     * it.
     */
    private fun BaseRecyclerViewInitializerImpl.injectedOnChanged(action: RecyclerViewAction) {
        action.performOn(recyclerView)
    }

    /**
     * A null list is replaced with a new empty ArrayList before updateItems is called, so the
     * adapter never receives null from here.
     */
    private fun CrystalBottomSheetFragmentV2.injectedOnChanged(list: List<Nothing>?) {
        adapter2?.updateItems(list ?: arrayListOf(), true)
    }

    /**
     * Assumes getBinding() returns a CalvizoFragmentBinding and throws ClassCastException
     * otherwise. The pair, null included, goes straight to the map view.
     */
    private fun CrystalTopFragmentV2.injectedOnChanged(pair: Pair<Nothing, Nothing>?) {
        (getBinding() as CalvizoFragmentBinding).mapContainer.mapView.setMapData(pair)
    }

    /**
     * A null text hides the refresh progress container, and a non-null one shows it and sets the
     * processing-payment text. Emitting a text and then null therefore shows the container and
     * then hides it again.
     */
    private fun TipsCartBottomSheet.injectedOnChanged(textData: ZTextData?) {
        if (textData == null) {
            refreshProgressContainer.setVisibility(View.GONE)
        } else {
            refreshProgressContainer.setVisibility(View.VISIBLE)
            ViewUtils2.setZTextData(processingPaymentText, textData)
        }
    }

    /**
     * The emitted value is never read; each emission calls handleFailureData.
     */
    private fun PostOrderPaymentActivity.injectedOnChanged(it: Void?) {
        handleFailureData()
    }

    /**
     * Stores the emitted flag, with null stored as false.
     */
    private fun InstructionsBottomSheet.injectedOnChanged(it: Boolean?) {
        promoCrystalUpdated = it ?: false
    }

    /**
     * Resolves the action only when the data is non-null, the fragment is added and the host
     * activity is neither finishing nor destroyed. Otherwise the emission is dropped without being
     * kept for later.
     */
    private fun DinePaymentStatusFragment.injectedOnChanged(actionItemData: ActionItemData?) {
        actionItemData?.let {
            if (isAdded) {
                val hostActivity = activity
                if (hostActivity != null && !hostActivity.isFinishing && !hostActivity.isDestroyed) {
                    ActionItemResolver.resolve(it, hostActivity, flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER)
                }
            }
        }
    }

    /**
     * Builds a new DelightFlowInitModel from the event's action data, which is null when that data
     * is not OpenDelightFlowActionData. The model is assigned to cartdelightflow before
     * addItemObserver is called.
     */
    private fun DelightFlowActivity.injectedOnChanged(event: Event) {
        cartdelightflow = DelightFlowInitModel(event.actionData as? OpenDelightFlowActionData)
        addItemObserver()
    }

    private fun InstructionsFragment.injectedOnChanged(it: List<Nothing>?) {
        setData(it!!)
    }

    /**
     * Any emission, null included, refreshes the carousel; the event itself is not read.
     */
    private fun CarouselViewHolder.injectedOnChanged(event: Event?) {
        refreshCarousel()
    }

    /**
     * Acts only when the event carries a CustomiseItemSelectResultModel and dataHandler is set.
     * The handler's selfRef is then passed with the result to the handler's addOnHelper.
     */
    private fun AddOnRecommendationFragment.injectedOnChanged(event: Event) {
        (event.actionData as? CustomiseItemSelectResultModel)?.let {
            dataHandler?.let { handler ->
                val selfRef = handler.selfRef
                handler.addOnHelper.onCustomisationResult(it, selfRef)
            }
        }
    }

    /**
     * Makes the cart button visible on every emission, null included, and binds data only when it
     * is non-null. The footer text is set only once the data reports loader as false. The cart
     * source is taken from the current value of the repo's option price observable, and is null if
     * the view model, that value or its data is missing.
     */
    private fun BaseCartFragment.injectedOnChanged(cartButtonData: NewCartButton.CartButtonData?) {
        cartButton.setVisibility(View.VISIBLE)
        cartButtonData?.let {
            cartButton.bindCartData(cartButtonData)
        }

        // The cart source is only pushed once the button has stopped loading
        if (cartButtonData != null && !cartButtonData.loader) {
            val source = viewModel?.let { it.repo.optionPriceObservable.value?.data?.calculateCartSource }
            setFooterText(source, false)
        }
    }

    /**
     * Animates between three progress states; null or any other state changes nothing. READY fades
     * the progress view out over 300 ms. It then brings the bottom container from transparent to
     * opaque at translationY 0 over 400 ms. Alpha is zeroed before the container is made visible,
     * so the fade starts from fully transparent.
     */
    private fun BoxMenuCustomizationFragment.injectedOnChanged(progressState: CustomisationsProgressState?) {
        if (progressState == CustomisationsProgressState.READY) {
            progressView?.animate()?.alpha(0f)?.setDuration(300L)

            bottomContainer?.apply {
                alpha = 0f
                visibility = View.VISIBLE
                animate().translationY(0f).alpha(1f).setDuration(400L).setListener(DefaultAnimatorListener())
            }
        } else if (progressState == CustomisationsProgressState.PROGRESS) {
            progressView?.animate()?.alpha(1f)?.setDuration(400L)

            // The container slides down by its own height while fading out over 300 ms. For
            // example, a container 200 px tall animates to translationY 200f.
            bottomContainer?.apply {
                animate()
                        .translationY(height.toFloat())
                        .alpha(0f)
                        .setDuration(300L)
                        .setListener(HideViewAnimatorListener(this))
            }
            // Called right after the animations are started, without waiting for them to end.
            customisationViewModel?.notifyProgress(1, 0, false)
        } else if (progressState == CustomisationsProgressState.ERROR) {
            // ERROR needs a view model with non-null error text. The error view then fades in over
            // 300 ms, and a HideViewRunnable is posted on it 1500 ms later.
            customisationViewModel?.let { model ->
                model.uiData.errorText?.let {
                    ViewUtils2.setTextData(getErrorTextView(), it)
                    with(getErrorTextView()) {
                        animate().alpha(1f).setDuration(300L)
                        postDelayed(HideViewRunnable(this), 1500L)
                    }
                }
            }
        }
    }

    /**
     * These are the codes passed as type. Each value from 0 to 28 has its own branch in onChanged,
     * and 29 is reached only through the else branch. The values must stay distinct, since a
     * duplicate would always match the first branch listed in the when.
     */
    companion object {
        const val TYPE_BRAND_REFERRAL_FRAGMENT = 0

        const val TYPE_FEEDING_INDIA_CART_FRAGMENT = 1

        const val TYPE_GOLD_CART_FRAGMENT = 2

        const val TYPE_GOLD_HISTORY_ACTIVITY = 3

        const val TYPE_GENERIC_FORM_ACTIVITY = 4

        const val TYPE_LEGENDS_CALENDAR_FRAGMENT = 5

        const val TYPE_NOTIFICATION_PREFS_FRAGMENT = 6

        const val TYPE_QR_CAPTURE_ACTIVITY = 7

        const val TYPE_GOLD_FAQ_FRAGMENT = 8

        const val TYPE_PRO_MEMBERSHIP_REFUND_FRAGMENT = 9

        const val TYPE_CONTACT_PERMISSIONS_FRAGMENT = 10

        const val TYPE_BEEN_HERE_FRAGMENT = 11

        const val TYPE_ZOMATO_MONEY_LANDING_PAGE_FRAGMENT = 12

        const val TYPE_ZPL_FRAGMENT = 13

        const val TYPE_ZPL_MATCH_FRAGMENT = 14

        const val TYPE_BASE_RECYCLER_VIEW_INITIALIZER_IMPL = 15

        const val TYPE_CRYSTAL_BOTTOM_SHEET_FRAGMENT_V2 = 16

        const val TYPE_CRYSTAL_TOP_FRAGMENT_V2 = 17

        const val TYPE_TIPS_CART_BOTTOM_SHEET = 18

        const val TYPE_POST_ORDER_PAYMENT_ACTIVITY = 19

        const val TYPE_INSTRUCTIONS_BOTTOM_SHEET_FRAGMENT = 20

        const val TYPE_DINE_PAYMENT_STATUS_FRAGMENT = 21

        const val TYPE_DINE_TABLE_REVIEW_FRAGMENT = 22

        const val TYPE_DELIGHT_FLOW_ACTIVITY = 23

        const val TYPE_INSTRUCTIONS_FRAGMENT = 24

        const val TYPE_CAROUSEL_VIEW_HOLDER = 25

        const val TYPE_CART_FRAGMENT_VIEW_MODEL = 26

        const val TYPE_ADD_ON_RECOMMENDATION_FRAGMENT = 27

        const val TYPE_BASE_CART_FRAGMENT = 28

        // Any other type falls through to the box menu customisation screen
        const val TYPE_BOX_MENU_CUSTOMIZATION_FRAGMENT = 29
    }
}
