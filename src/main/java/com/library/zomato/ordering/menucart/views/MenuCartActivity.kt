/*
 * Hosts a restaurant menu with a cart that slides over it. onCreate sets up a shared thread pool,
 * then queues three main-looper tasks in order: build the init model if the intent lacked one, add
 * the menu fragment, and adopt that fragment's MenuPageViewModel. Events from that view model then
 * drive finishing, navigation, toasts, generic sheets, story scrolling and opening the cart. The
 * cart fragment lives in one of two containers chosen by the init model's cartConfigMode, and
 * ObjectAnimator slides it along Y in bottom-sheet mode or along X in full-page mode. Most sheets
 * and navigation go through MenuCartNavigatorImpl, while get() lets child fragments look up the
 * view model, repos and init model by class.
 */
package com.library.zomato.ordering.menucart.views

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Property
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.play.core.appupdate.d_2
import com.library.zomato.commonskit.CommonsKitHelper
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.JumboCartEvents
import com.library.zomato.ordering.action.OpenCartActionData
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.data.AddAction
import com.library.zomato.ordering.data.BottomButtons
import com.library.zomato.ordering.data.CartOosRecommendationData
import com.library.zomato.ordering.data.CustomisationConfig
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.data.MenuStoriesData
import com.library.zomato.ordering.data.OfferItemSelectionSheetModel
import com.library.zomato.ordering.data.Order
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.SearchBottomSheetColorConfig
import com.library.zomato.ordering.dine.suborderCart.view.DineSuborderCartFragment
import com.library.zomato.ordering.fab.MenuFab
import com.library.zomato.ordering.menucart.MenuCartExecutionHelper
import com.library.zomato.ordering.menucart.communicator.MenuAndSmartMenuProvider
import com.library.zomato.ordering.menucart.communicator.MenuCartView
import com.library.zomato.ordering.menucart.communicator.MenuFragmentProvider
import com.library.zomato.ordering.menucart.communicator.SmartMenuCartViewImpl
import com.library.zomato.ordering.menucart.filter.MenuCustomisationOpenedFrom
import com.library.zomato.ordering.menucart.gold.GoldPlanListener
import com.library.zomato.ordering.menucart.gold.data.GoldPlanPageActionData
import com.library.zomato.ordering.menucart.gold.data.GoldPlanResult
import com.library.zomato.ordering.menucart.gold.views.GoldPlanBottomSheetFragment
import com.library.zomato.ordering.menucart.helpers.MenuCartHelper
import com.library.zomato.ordering.menucart.helpers.MenuCartItemBuilder
import com.library.zomato.ordering.menucart.helpers.MenuCartNavigatorImpl
import com.library.zomato.ordering.menucart.helpers.MenuCartUIHelper
import com.library.zomato.ordering.menucart.models.CustomizationType
import com.library.zomato.ordering.menucart.models.DeliveryFlowType
import com.library.zomato.ordering.menucart.models.MenuCartInitModel
import com.library.zomato.ordering.menucart.models.OrderType
import com.library.zomato.ordering.menucart.models.SpecialInstructionResult
import com.library.zomato.ordering.menucart.repo.CartMode
import com.library.zomato.ordering.menucart.repo.CartRepo
import com.library.zomato.ordering.menucart.repo.MenuCartController
import com.library.zomato.ordering.menucart.repo.MenuCartRepo
import com.library.zomato.ordering.menucart.repo.MenuCartRepository
import com.library.zomato.ordering.menucart.repo.StubMenuCartRepository
import com.library.zomato.ordering.menucart.rv.data.cart.CartNextActionData
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationHeaderData
import com.library.zomato.ordering.menucart.viewmodels.MenuPageViewModel
import com.library.zomato.ordering.menucart.viewmodels.MenuInteractionViewModel
import com.library.zomato.ordering.menucart.viewmodels.MenuSharedViewModel
import com.library.zomato.ordering.orderscheduling.OrderScheduleSelectorFragment
import com.library.zomato.ordering.smartmenu.SmartMenuFragment
import com.library.zomato.ordering.utils.GlobalStateHandler
import com.library.zomato.ordering.utils.MenuCartOpenedEvent
import com.library.zomato.ordering.utils.MenuReloadEvent
import com.library.zomato.ordering.utils.UtilsCallback
import com.library.zomato.ordering.utils.ViewModelHolder
import com.library.zomato.ordering.utils.ZUtil
import com.library.zomato.ordering.views.ClearCartBottomSheet
import com.library.zomato.ordering.views.ClearCartBottomSheetData
import com.library.zomato.ordering.views.genericbottomsheet.GenericBottomSheetV2
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.android.zcommons.baseClasses.ActivityResultData
import com.zomato.android.zcommons.utils.LoginHandler
import com.zomato.android.zcommons.baseClasses.BaseActivityCallbacks
import com.zomato.android.zcommons.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.android.zcommons.baseinterface.KeyboardVisibilityListener
import com.zomato.android.zcommons.baseinterface.UserLoggedInCallBackListener
import com.zomato.android.zcommons.baseinterface.UserLoginCallback
import com.zomato.android.zcommons.loginless.UserLoggedInAction
import com.zomato.android.zcommons.utils.ResultHandler
import com.zomato.commons.common.CommonsResult
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.events.CommonsEvent
import com.zomato.commons.events.EventBus
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.HandlerFactory
import com.zomato.commons.network.Resource
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.crystal.data.CrystalFragmentData
import com.zomato.crystal.data.InstructionData
import com.zomato.library.locations.newuser.models.NewUserLocationInitConfig
import com.zomato.ui.android.utils.ActivityUtils
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.CommonUiUtils
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.data.action.OfferItemSelectionSheetData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.organisms.navigation.ZTabsLayout
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import kotlinx.coroutines.CoroutineScope
import java.lang.ref.WeakReference
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import payments.zomato.paymentkit.basePaymentHelper.NextActionType
import payments.zomato.paymentkit.premiumcheckout.PremiumCheckoutFragment

/**
 * Implements many listener interfaces so that fragments and sheets can call back into one host. A
 * good number of these callbacks have empty bodies or return null or false here, and the class is
 * open, so a subclass can supply them.
 */
open class MenuCartActivity : BottomSheetHelperActivity(),
    MenuFragment.MenuFragmentListener,
    MenuAndSmartMenuProvider,
    MenuFragmentProvider,
    CartActionsListener,
    CartOosRecommendationFragment.CartOosListener,
    UtilsCallback,
    CartSheetListener,
    CrystalFragmentData,
    BaseMenuCustomizationFragment.HeaderCallback,
    ChangeCustomizationFragment.ChangeCustomizationListener,
    UserLoginCallback,
    LoginHandler,
    ResultHandler, GoldPlanListener, BaseActivityCallbacks,
    ViewModelHolder,
    DineSuborderCartFragment.DineSuborderListener,
    OfferItemSelectionSheetFragment.OfferSheetListener,
    MenuSearchFragment.MenuSearchListener,
    ChooseSidesFragment.ChooseSidesListener,
    AddOnRecommendationFragment.AddOnListener,
    MenuStoriesItemFragment.StoriesItemListener {

    /**
     * Comes from the intent's "init_model" extra in onCreate, or from createInitModel on a later
     * main-looper pass when that extra is absent. Until then every read of cartConfigMode sees
     * null, and that value picks the cart container, the cart tag, the animation axis and the
     * duration.
     */
    var initModel: MenuCartInitModel? = null

    /**
     * onActivityResult clears every callback and message on this handler, which also drops
     * anything queued through runAction that has not run yet.
     */
    val handler = Handler(Looper.getMainLooper())

    /** Runs [task] on the screen's main-thread handler, after what is queued there. */
    fun runAction(task: Runnable) {
        handler.post(task)
    }

    /** The extra parameters the menu's requests carry, as the page last handed them. */
    var menuRequestParams: HashMap<*, *>? = null

    /** The page handed new request parameters ([params]): the menu keeps them for its next load. */
    class MapUpdateTask(private val activity: MenuCartActivity, private val params: HashMap<*, *>?) : Runnable {
        override fun run() {
            // Replaces the whole map rather than merging it, so a null params leaves the menu with
            // no extra request parameters.
            activity.menuRequestParams = params
        }
    }

    /**
     * Both containers are looked up lazily by getCartContainerLayout: cartContainer in
     * bottom-sheet mode and cartFullContainer in full-page mode.
     */
    private var cartContainer: FrameLayout? = null
    private var cartFullContainer: FrameLayout? = null

    /**
     * The backdrop behind the cart. showCart shows it and makes a tap on it call hideCart, and
     * hideCart's animation end hides it again.
     */
    private var cartBgContainer: View? = null
    /**
     * Read only by hideCart's animation end: when true the cart fragment stays and switches to
     * CartMode.BACKGROUND, and when false the fragment is removed.
     */
    var isInBackground: Boolean = false

    /**
     * The navigator holds the activity only through a WeakReference. onDestroy clears and nulls
     * that reference, so navigator calls made after destruction have no activity to act on.
     */
    private val navigator = MenuCartNavigatorImpl().also { it.activityRef = WeakReference(this) }
    /**
     * Stays null until observeViewModel takes it from the menu fragment. Until then the delegating
     * getters return null and the calls do nothing, and onActivityResult reads null as a sign that
     * a reload is needed.
     */
    var viewModel: MenuPageViewModel? = null
    /**
     * Exposed through getEmptyEvent. userHasLoggedIn sets it to null, which observers receive as a
     * signal with no payload.
     */
    private val emptyEvent = SingleLiveEvent<Void>()

    /**
     * One LiveData serves getKeyboardState, getKeyboardVisibility and getKeyboardLiveData.
     * onCreate starts it at false, and the listener registered in onStart keeps it updated.
     */
    val keyboardVisible = MutableLiveData<Boolean>()

    /**
     * A weak reference to the last generic bottom sheet, so that clearAllSheets can dismiss it
     * while it still exists.
     */
    private var bottomSheetRef: WeakReference<BaseBottomSheetProviderFragment>? = null

    val smartMenuCartView by lazy {
        SmartMenuCartViewImpl(
            this
        )
    }

    /**
     * Backs getMenuCartView. Story resume, pause, refresh and setCurrentItem all go through this
     * one instance, which is created on first use.
     */
    private val menuStoriesCommunicator by lazy {
        com.library.zomato.ordering.menucart.communicator.MenuCartViewImpl(
            this
        )
    }

    /**
     * Returns null until the menu fragment's transaction has run.
     */
    override fun getMenuContainer(): ConstraintLayout? {
        return menuFragment()?.getContainerLayout()
    }

    fun getMenuCartView(): MenuCartView {
        return menuStoriesCommunicator
    }

    /**
     * onSpecialInstructionsSaved uses postValue, so it may be called off the main thread, and
     * observers still receive the result on the main thread.
     */
    private val specialInstructionLiveData =
        MutableLiveData<CommonsResult<SpecialInstructionResult>>()

    override fun getSpecialInstructionLiveData(): MutableLiveData<CommonsResult<SpecialInstructionResult>> {
        return specialInstructionLiveData
    }

    override fun onSpecialInstructionsSaved(specialInstructions: String) {
        specialInstructionLiveData.postValue(CommonsResult(SpecialInstructionResult(specialInstructions)))
    }

    override fun getBottomView(): View? {
        return null
    }

    override fun shouldShowLoader(): Boolean {
        return false
    }

    override fun reloadCart() {
        viewModel?.reloadCart()
    }

    /**
     * These getters hand out the view model's streams as they are. While viewModel is null they
     * return null, so a caller that subscribes too early gets nothing to observe.
     */
    override fun getUpdateEvents(): LiveData<CommonsResult<Any>>? {
        return viewModel?.updateEvents
    }

    override fun getDialogEvents(): LiveData<CommonsResult<Any>>? {
        return viewModel?.dialogEvents
    }

    override fun getActionItemEvent(): LiveData<CommonsResult<ActionItemData?>>? {
        return viewModel?.actionItem
    }

    override fun getMessageEvents(): LiveData<CommonsResult<Any>>? {
        return viewModel?.messageEvents
    }

    override fun getProgressEvents(): LiveData<CommonsResult<Any>>? {
        return viewModel?.progressEvents
    }

    override fun getInstructionsLiveData(): LiveData<CommonsResult<List<InstructionData>>>? {
        return viewModel?.instructions
    }

    override fun getEmptyEvent(): SingleLiveEvent<Void> {
        return emptyEvent
    }

    override fun getResourceStatus(): LiveData<CommonsResult<Resource.Status?>>? {
        return viewModel?.resourceStatus
    }

    override fun getCartLiveData(): MutableLiveData<CommonsResult<ActivityResultData?>>? {
        return viewModel?.cartLiveData
    }

    // The cart slides up in bottom sheet mode and in from the side in full page mode
    fun getTranslationProperty(): Property<View, Float> {
        return if (MenuCartUIHelper.isBottomSheetMode(initModel?.cartConfigMode)) View.TRANSLATION_Y else View.TRANSLATION_X
    }

    /**
     * Returns the full screen height or width, on the same axis as getTranslationProperty, so the
     * cart starts or ends exactly one screen length off-screen.
     */
    fun getTranslationDistance(): Float {
        return if (MenuCartUIHelper.isBottomSheetMode(initModel?.cartConfigMode)) {
            ViewUtils.getScreenHeight().toFloat()
        } else {
            ViewUtils.getScreenWidth().toFloat()
        }
    }

    /**
     * Closes every layer in a fixed order: primary sheets, secondary sheets, the next-button
     * sheet, the clear-cart sheet, the out-of-stock recommendation and then the generic sheet. It
     * returns early on a finishing or destroyed activity so that no transaction is committed
     * there.
     */
    override fun clearAllSheets() {
        if (isFinishing || isDestroyed) return

        navigator.dismissPrimarySheets()

        navigator.dismissSecondarySheets()

        updateNextButton()

        // commit() only schedules the removal, so the fragment is still findable by tag until the
        // transaction runs.
        supportFragmentManager.findFragmentByTag("ClearCartBottomSheet")?.let {
            supportFragmentManager.beginTransaction().remove(it).commit()
        }

        if (!isFinishing && !isDestroyed) {
            supportFragmentManager.findFragmentByTag("CartOosRecommendationFragment")?.let {
                supportFragmentManager.beginTransaction().remove(it).commit()
            }
        }

        // When the sheet has already been collected, the weak reference yields null and nothing
        // happens.
        bottomSheetRef?.get()?.dismiss()
    }

    /**
     * Runs as the third task queued in onCreate, after addMenuFragment. It keeps a view model that
     * is already set and otherwise takes the one held by the menu fragment.
     */
    open fun observeViewModel() {
        // The menu fragment's transaction runs now, so its view model is there to observe.
        supportFragmentManager.executePendingTransactions()
        viewModel = viewModel ?: menuFragment()?.get(MenuPageViewModel::class.java)
        // Any redirect event finishes the screen, whatever its payload.
        viewModel?.redirectEvent?.observe(this) {
            finish()
        }

        // Only Bundle payloads are forwarded to the navigator, and any other payload type is
        // ignored.
        viewModel?.navigationEvent?.observe(this) { data ->
            (data as? Bundle)?.let { bundle ->
                navigator.openBundleAction(bundle)
            }
        }

        viewModel?.toastEvent?.observe(this) { message ->
            (message as? String)?.let {
                Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
            }
        }

        // Every cart summary emission opens the cart in foreground mode, not expanded, and slides
        // it in. When a cart fragment already exists, only its mode is set.
        viewModel?.cartSummary?.observe(this) {
            showCartFragment(CartMode.FOREGROUND, false)
            showCart(null)
        }

        viewModel?.openSheetEvent?.observe(this) { data ->
            (data as? GenericBottomSheetData)?.let {
                showGenericBottomSheet(it)
            }
        }

        // An Int payload becomes the current stories position, and any other payload type is
        // ignored.
        viewModel?.scrollEvent?.observe(this) { data ->
            (data as? Int)?.let {
                setCurrentItem(it)
            }
        }
    }

    /**
     * Both views are made visible before the animation starts, so the cart is on screen from the
     * first frame.
     */
    fun showCart(listener: Animator.AnimatorListener?) {
        getCartContainerLayout().visibility = View.VISIBLE
        getCartBgContainer().visibility = View.VISIBLE
        getCartBgContainer().setOnClickListener { hideCart() }
        // Animates from off-screen to 0. For example, in bottom-sheet mode on a screen 2000 px
        // tall, translationY runs from 2000 to 0 over 300 ms. In full-page mode on a screen 1080
        // px wide, translationX runs from 1080 to 0 over 250 ms.
        val animator =
            ObjectAnimator.ofFloat(getCartContainerLayout(), getTranslationProperty(), getTranslationDistance(), 0F)
        animator.duration = if (MenuCartUIHelper.isBottomSheetMode(initModel?.cartConfigMode)) 300L else 250L
        listener?.let { animator.addListener(it) }
        animator.start()
    }

    /**
     * A FOREGROUND request posts MenuCartOpenedEvent even when the fragment already exists.
     */
    fun showCartFragment(mode: CartMode, expanded: Boolean) {
        if (mode == CartMode.FOREGROUND) {
            EventBus.post(CommonsEvent(MenuCartOpenedEvent))
        }
        // An existing fragment under the cart tag only gets its mode changed, and the expanded
        // flag is not applied to it.
        val existingFragment = supportFragmentManager.findFragmentByTag(cartFragmentTag())
        if (existingFragment == null) {
            // The default is used only when the key is absent. With no extras at all, the source
            // becomes an empty string.
            val source = intent?.extras?.getString("key_interaction_source", "restaurant_context") ?: ""
            // The fragment class follows the cart config mode, while the tag comes from
            // cartFragmentTag. For a ZPay cart the tag is "ZomatoPayV3CartFragment" whichever
            // class is added here.
            val fragment: Fragment = if (MenuCartUIHelper.isBottomSheetMode(initModel?.cartConfigMode)) {
                CartFragment()
            } else {
                CartFullPageFragment()
            }
            val bundle = Bundle()
            bundle.putSerializable("cart_mode", mode)
            bundle.putBoolean("expanded", expanded)
            bundle.putString("source_tracking", source)
            fragment.arguments = bundle
            ActivityUtils.addFragment(fragment, getCartContainerLayout().id, supportFragmentManager, cartFragmentTag())
        } else {
            (existingFragment as? BaseCartFragment)?.setCartMode(mode)
        }
    }

    /**
     * The menu was opened with its cart shown (an open-cart action in its bundle): once the menu is
     * up, the cart opens in front of it, unless it already shows.
     */
    fun handlePendingAction() {
        initModel?.openCartActionData ?: return
        if (isCartFragmentVisible()) return
        showCartFragment(CartMode.FOREGROUND, true)
        showCart(null)
    }

    /**
     * Returns false when no cart fragment exists under the tag or its container is not visible, so
     * onBackPressed moves on to the next layer. Otherwise it starts the slide-out and returns true
     * at once, and the real cleanup waits for the animation to end.
     */
    fun hideCart(): Boolean {
        val fragment = supportFragmentManager.findFragmentByTag(cartFragmentTag())
        fragment ?: return false
        val cartValue = if (getCartContainerLayout().visibility == View.VISIBLE) fragment else null
        cartValue ?: return false
        // The reverse of showCart: the container moves from 0 to a full screen length, with the
        // same axis and duration.
        val animator =
            ObjectAnimator.ofFloat(getCartContainerLayout(), getTranslationProperty(), 0F, getTranslationDistance())
        animator.duration = if (MenuCartUIHelper.isBottomSheetMode(initModel?.cartConfigMode)) 300L else 250L
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                getCartContainerLayout().visibility = View.GONE
                getCartBgContainer().visibility = View.GONE

                // A cart in the background keeps its fragment and state. Otherwise the fragment is
                // removed, and the next showCartFragment creates a fresh one.
                if (isInBackground) {
                    (cartValue as? BaseCartFragment)?.setCartMode(CartMode.BACKGROUND)
                } else {
                    supportFragmentManager.beginTransaction().remove(cartValue).commit()
                }

                // A bottom sheet left in STATE_HIDDEN is put back to collapsed so that it can be
                // seen the next time it is shown. BottomSheetBehavior.from throws when the
                // container's CoordinatorLayout params carry no BottomSheetBehavior.
                if (MenuCartUIHelper.isBottomSheetMode(initModel?.cartConfigMode)) {
                    val bottomSheetBehaviour: BottomSheetBehavior<FrameLayout> =
                        BottomSheetBehavior.from(getCartContainerLayout())
                    if (bottomSheetBehaviour.state == BottomSheetBehavior.STATE_HIDDEN) {
                        bottomSheetBehaviour.state = BottomSheetBehavior.STATE_COLLAPSED
                    }
                }

                // The menu, and the smart menu when it is enabled, learn of the close only after
                // the fragment has been kept or removed.
                menuFragment()?.onCartClosed()
                val isSmartMenuEnabled = smartMenuCartView.isEnabled()
                if (isSmartMenuEnabled) {
                    smartMenuCartView.onCartClosed()
                }
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }
        })
        animator.start()
        return true
    }

    /**
     * The view is looked up once and then cached. The !! throws if the layout has no
     * cart_bg_container.
     */
    fun getCartBgContainer(): View {
        if (cartBgContainer == null) {
            cartBgContainer = findViewById(R.id.cart_bg_container)
        }
        return cartBgContainer!!
    }

    /**
     * Matches any BaseCartFragment in the manager, not only the one under the cart tag. A cart
     * kept in BACKGROUND mode with its container GONE counts as not visible.
     */
    override fun isCartFragmentVisible(): Boolean {
        return supportFragmentManager.fragments.firstOrNull { it is BaseCartFragment } != null &&
                getCartContainerLayout().visibility == View.VISIBLE
    }

    /**
     * The body is empty, so onCartVisibilityRequest, which calls this method, has no effect in
     * this class.
     */
    override fun setCartVisibility(isVisible: Boolean, visibility: Int?) {
    }

    override fun onButtonClicked(buttonData: ButtonData?) {
    }

    override fun onTextClicked(textData: TextData) {
    }

    override fun onBottomButtonClicked(bottomButtons: BottomButtons?) {
    }

    override fun onCartBottomSheetChanged(shown: Boolean) {
    }

    override fun onCartActionItem(actionItemData: ActionItemData?) {
    }

    override fun onCartEmpty() {
    }

    override fun onOpenModeChanged(
        previousMode: String?,
        currentMode: String?,
        openMode: String,
        scrollToOffers: Boolean
    ) {
    }

    /**
     * Finishes when the view model does not report items. A null viewModel gives null, which is
     * not true, so the screen finishes in that case too.
     */
    override fun showEmptyState() {
        if (viewModel?.hasCartItems() != true) {
            finish()
        }
    }

    /**
     * After a successful load with the cart closed, collects saved cart items that are no longer
     * orderable and offers a ClearCartBottomSheet for them.
     */
    override fun setResourceStatus(status: Resource.Status) {
        viewModel?.setResourceStatus(status)

        if (status == Resource.Status.SUCCESS) {
            if (!isCartFragmentVisible()) {
                // MenuCartHelper.getAllOrderItems flattens the selected items into a single list
                // of order items.
                val unavailableFreebieItems = viewModel?.menuRepo?.selectedItems?.let {
                    MenuCartHelper.getAllOrderItems(it)
                }?.filterTo(ArrayList()) { orderItem ->
                    val isItemOutOfStock = viewModel?.menuRepo?.menuMap?.get(orderItem.item_id)?.let {
                        !it.isVisible || it.itemState == "out_of_stock"
                    } ?: true
                    isItemOutOfStock
                }
                if (unavailableFreebieItems != null && unavailableFreebieItems.isNotEmpty()) {
                    val unavailableItemsData = viewModel?.menuRepo?.unavailableItemsBottomSheetData
                    // Without sheet data from the menu repo, no sheet is shown, even when some
                    // items are unavailable.
                    if (unavailableItemsData != null) {
                        // The arguments are positional, so their order must follow the
                        // ClearCartBottomSheetData constructor exactly.
                        val clearCartData = ClearCartBottomSheetData(
                            unavailableItemsData.headerTitle?.title?.text,
                            viewModel?.menuRepo?.restaurant?.name,
                            null,
                            null,
                            unavailableFreebieItems,
                            null,
                            viewModel?.menuRepo?.resId.toString(),
                            "menu_cart_abandonment",
                            null,
                            "saved_cart",
                            unavailableItemsData.topButton,
                            unavailableItemsData.bottomButton,
                            unavailableItemsData.rightButton,
                            unavailableItemsData.title,
                            false
                        )

                        if (isFinishing || isDestroyed) return

                        val fragment = ClearCartBottomSheet()
                        val bundle = Bundle()
                        bundle.putSerializable("init_model", clearCartData)
                        fragment.arguments = bundle
                        // onClearCart has an empty body. onKeepCart passes the unavailable items
                        // to keepCartItems and then closes the sheet.
                        fragment.listener = object : ClearCartBottomSheet.OnClearCartListener {
                            override fun onClearCart() {
                            }
                            override fun onKeepCart() {
                                viewModel?.keepCartItems(unavailableFreebieItems)
                                fragment.dismiss()
                            }
                        }
                        // clearAllSheets removes the sheet by this same tag.
                        fragment.show(supportFragmentManager, "ClearCartBottomSheet")
                    }
                }
            }
        }
    }

    override fun onStoriesData(data: MenuStoriesData?) {
    }

    /**
     * A null viewModel passes a null config to the navigator.
     */
    override fun startLocationSearchDefault() {
        val config = viewModel?.locationConfig
        navigator.openLocationSearch(config)
    }

    override fun isTabLayoutVisible(): Boolean? {
        return false
    }

    override fun getTabsLayout(): ZTabsLayout? {
        return null
    }

    /**
     * Holds only one callback, so a newer requestLogin replaces an older one. userHasLoggedIn runs
     * it once and then clears it.
     */
    var postLoginCallback: ((Context) -> Unit)? = null

    override fun requestLogin(callback: (Context) -> Unit, showSheet: Boolean?) {
        postLoginCallback = callback

        navigator.handleLoginAction(UserLoggedInAction.CUSTOM)
    }

    /** An action that needs a logged-in user (the order-tracking resolver's auth action) runs once the user logs in. */
    override fun openLogin(onLoggedIn: (() -> Unit)?, onCancelled: (() -> Unit)?) = requestLogin({ onLoggedIn?.invoke() }, null)

    override fun shouldResetLogin(): Boolean {
        return false
    }

    /**
     * The order matters here: super first, then the init model from the intent, then the shared
     * executor, and then the queued setup tasks.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The safe cast gives null when the extra is absent or holds another type, and the later
        // queued task then builds the model from the extras.
        initModel = intent?.extras?.get("init_model") as? MenuCartInitModel
        // getInt returns 0 when the key is absent, so initMode is null only when the intent has no
        // extras.
        val initMode = intent?.extras?.getInt("init_mode")
        val executionHelper = MenuCartExecutionHelper.getInstance()
        // The executor lives on a shared helper, so it is created only when absent. It has
        // POOL_SIZE core and maximum threads, no keep-alive, and a queue bounded at
        // QUEUE_CAPACITY. The last open screen's onDestroy shuts it down and clears it, so the
        // next onCreate builds a fresh one.
        liveScreens++
        if (executionHelper.executor == null) {
            // Core and maximum sizes are equal, so the pool never grows. Once the bounded queue is
            // full, further submissions are rejected with ThreadPoolExecutor's default
            // AbortPolicy, which throws RejectedExecutionException.
            executionHelper.executor = ThreadPoolExecutor(
                MenuCartExecutionHelper.POOL_SIZE,
                MenuCartExecutionHelper.POOL_SIZE,
                0L,
                TimeUnit.MILLISECONDS,
                LinkedBlockingQueue(MenuCartExecutionHelper.QUEUE_CAPACITY)
            )
        }
        // The three posts run in order after onCreate returns, so the init model exists before the
        // menu fragment is added, and the fragment exists before observeViewModel looks for it.
        Looper.myLooper()?.let { looper ->
            val looperHandler = HandlerFactory.create(looper)
            looperHandler.post {
                // With no extras, initModel stays null, and code that reads it falls back to its
                // null branches.
                if (initModel == null) {
                    intent?.extras?.let { extras ->
                        initModel = createInitModel(initMode ?: 0, extras)
                    }
                }
            }
            looperHandler.post { addMenuFragment() }
            looperHandler.post { observeViewModel() }
        }
        // Paired with the unregister call at the start of onDestroy.
        UserLoggedInCallBackListener.register(this)
        // LiveData.setValue must run on the main thread, and onCreate runs there.
        keyboardVisible.value = false
    }

    override fun onDestroy() {
        UserLoggedInCallBackListener.unregister(this)
        // Cuts the navigator's link to this activity before the rest of the teardown runs.
        navigator.activityRef?.clear()
        navigator.activityRef = null
        val executionHelper = MenuCartExecutionHelper.getInstance()
        liveScreens--
        // shutdownNow interrupts running tasks and drops queued ones. The helper is shared, so
        // it is stopped only when no other menu screen remains.
        if (liveScreens == 0) {
            // The counter lives in the companion object, so it is shared by every instance of this
            // activity.
            executionHelper.executor?.shutdownNow()
            executionHelper.executor = null
        }
        super.onDestroy()
    }

    /**
     * Forwards to setCartVisibility, which does nothing in this class.
     */
    override fun onCartVisibilityRequest(visibility: Int?) {
        setCartVisibility(true, visibility)
    }

    /**
     * Returns an empty list when no BaseCartFragment exists under the current cart tag.
     */
    override fun getCartItems(): List<UniversalRvData> {
        val cartFragment =
            supportFragmentManager.findFragmentByTag(cartFragmentTag()) as? BaseCartFragment
        cartFragment?.getCartItems()?.let {
            return it
        }
        return listOf()
    }

    override fun setLayout() {
        setContentView(R.layout.activity_menu_cart)
    }

    /**
     * Closes open overlays before the stories state changes: the smart-menu FAB, the menu button
     * menu, and then the primary and secondary sheets. It also passes isEnabled to the view
     * model's loading flag and resets the smart menu scene.
     */
    override fun setStoriesState(isEnabled: Boolean, isFullScreen: Boolean) {

        smartMenuFragment()?.setFullScreen(isFullScreen)

        smartMenuFragment()?.getFab()?.isOpen()?.let {
            if (it) smartMenuFragment()?.getFab()?.menuHelper?.close(null)
        }

        menuFragment()?.menuButton?.closeMenu()

        navigator.dismissPrimarySheets()

        // scrollToStory is posted 100 ms later on the stories container's own queue, not run at
        // once.
        menuStoriesFragment()?.let { stories ->
            stories.storiesContainer.postDelayed({ stories.scrollToStory() }, 100)
        }

        navigator.dismissSecondarySheets()

        viewModel?.setLoading(isEnabled)

        smartMenuFragment()?.viewHelper?.resetScene()
    }

    /**
     * True whenever a fragment exists under the "ArFragment" tag, whether or not it is currently
     * showing.
     */
    override fun isSmartMenuVisible(): Boolean {
        return smartMenuFragment() != null
    }

    /** The menu list counts as hidden while the smart menu covers it. */
    override fun onSmartMenuVisibilityChanged(isVisible: Boolean) {
        menuFragment()?.get(MenuInteractionViewModel::class.java)?.setVisible(!isVisible)
    }

    override fun onSmartMenuClosed() {
        clearSmartMenuState()
    }

    override fun setMenuButtonVisibility(isVisible: Boolean) {
        menuFragment()?.getMenuButton()?.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /** The menu list shows again unless the stories page covers the menu. */
    override fun shouldShowPrimaryView(): Boolean = menuStoriesFragment() == null

    /**
     * A null fragment or button gives null, and null == false is false, so only an explicit
     * isActive of false suppresses the button.
     */
    override fun isMenuButtonSuppressed(): Boolean = menuFragment()?.getMenuButton()?.isActive == false

    override fun analyticsFeedback() {
        viewModel?.analyticsFeedback()
    }

    override fun onMenuStateChanged(isVisible: Boolean) {
    }

    override fun onCartClearClicked() {
    }

    override fun resumeStories() {
        getMenuCartView().resumeStories()
    }

    /**
     * A fragment that is missing, or found but not added, gives false.
     */
    override fun isMenuSearchVisible(): Boolean {
        return supportFragmentManager.findFragmentByTag("MenuSearchFragment")?.isAdded ?: false
    }

    override fun isChooseSidesVisible(): Boolean {
        return supportFragmentManager.findFragmentByTag("ChooseSidesFragment")?.isAdded ?: false
    }

    override fun handleBundleAction(bundle: Bundle) {
        navigator.openBundleAction(bundle)
    }

    /**
     * Null data returns before anything happens. bottomSheetRef points at the new sheet even when
     * the activity is finishing and the sheet is not shown.
     */
    override fun showGenericBottomSheet(data: GenericBottomSheetData?) {
        val dialog = GenericBottomSheetV2.newInstance(data ?: return)
        bottomSheetRef = WeakReference(dialog)
        if (!isFinishing && !isDestroyed) {
            bottomSheetRef?.get()?.show(supportFragmentManager, "GenericBottomSheetV2")
        }
    }

    /**
     * Looks for bt_menu_shadow first in the view that d_2.s_2's getMenuBottomView returns, and
     * falls back to the menu binding's bottom container.
     */
    override fun getMenuShadowView(): View? {
        val fragment = menuFragment() ?: return null
        var view: View? = d_2.s_2?.getMenuBottomView(fragment.activity)?.findViewById(R.id.bt_menu_shadow)
        if (view == null) {
            view = fragment.getBinding().bottomContainer.findViewById(R.id.bt_menu_shadow)
        }
        return view
    }

    override fun setCurrentItem(position: Int) {
        getMenuCartView().setCurrentItem(position)
    }

    override fun pauseStories() {
        getMenuCartView().pauseStoriesWithFlag()
    }

    override fun clearSmartMenuState() {
        menuFragment()?.get(MenuInteractionViewModel::class.java)?.resetSmartMenu()
    }

    override fun refreshStories() {
        getMenuCartView().postStoriesRefresh()
    }

    /**
     * Returns whether the navigator dismissed a next sheet. When it did, the menu button's message
     * goes back to R.string.next and the button becomes INVISIBLE, which lets onBackPressed treat
     * the press as handled.
     */
    override fun updateNextButton(): Boolean {
        return navigator.dismissNextSheet().also {
            if (it) {
                menuFragment()?.let { fragment ->
                    fragment.menuButton.setNextMessage(fragment.resources.getString(R.string.next))
                    fragment.menuButton.updateVisibility(View.INVISIBLE, 0)
                }
            }
        }
    }

    /**
     * Only the filters reach the view model, and bottomSheetType is not read.
     */
    override fun onBottomSheetSelection(bottomSheetType: String, filters: ArrayList<*>?) {
        viewModel?.applyFilters(filters)
    }

    override fun onStoriesHidden() {

    }

    /**
     * A result that arrives while viewModel is still null and the screen is not finishing is
     * logged, announced with MenuReloadEvent, and stored in GlobalStateHandler for later, instead
     * of being delivered now.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (viewModel == null && !isFinishing) {
            val builder = JumboCartEvents.builder()
            builder.eventName = "jumbo_infinite_loading_appeared"
            Jumbo.track(builder.build())

            EventBus.post(CommonsEvent(MenuReloadEvent, true))
            // Saved state approach
            GlobalStateHandler.isReloadPending = true
            GlobalStateHandler.pendingActivityResult = ActivityResultData(requestCode, resultCode, data)
            return
        }

        // With a view model present, the result goes straight to it.
        viewModel?.onActivityResult(ActivityResultData(requestCode, resultCode, data))

        // Drops every pending task on handler, including those queued by runAction, and then shows
        // the cart container again after one second.
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed({ getCartContainerLayout().visibility = View.VISIBLE }, 1000)
    }

    /**
     * Saves the cart on every pause. When the screen is not finishing, it also stores a JSON
     * snapshot of where the user left, which onBackPressed clears just before exiting.
     */
    override fun onPause() {
        super.onPause()
        val builder = JumboCartEvents.Builder()
        builder.eventName = "order_placement_funnel"
        builder.value1 = "MenuCartActivity onPause called"
        Jumbo.track(builder.build())
        viewModel?.saveCart()

        if (!isFinishing) {
            // The same boolean key is set to true here and to false in onBackPressed's exit path.
            BasePreferencesManager.putBoolean("false", true)
            val dropOffPage = dropOffPage()
            val dropOffData = MenuDropOffData().apply {
                // With no view model or repo, toString() on null gives the string "null", so
                // resId, itemCount and both subtotals become "null".
                resId = viewModel?.menuRepo?.resId.toString()
                this.dropOffPage = dropOffPage
                this.dropOffMethod = "app_in_background"
                itemCount = viewModel?.menuRepo?.let { repo ->
                    repo.getCartItemCount(repo.selectedItems)
                }.toString()
                subtotalPreDiscount = viewModel?.menuRepo?.let { repo ->
                    repo.getLocalSubtotal(repo.selectedItems)
                }.toString()
                subtotalPostDiscount = viewModel?.menuRepo?.let { repo ->
                    repo.getDiscountedSubtotal(repo.selectedItems)
                }.toString()
            }
            BasePreferencesManager.putString("menu_drop_off_data", CommonsKitHelper.getGson().toJson(dropOffData))
        }
    }

    /**
     * Logs the close only when the activity is finishing and an init model exists. Despite its
     * name, resId holds the whole init model.
     */
    override fun onStop() {
        super.onStop()
        if (isFinishing) {
            val resId = initModel ?: return

            val builder = JumboCartEvents.builder()
            builder.eventName = "ResFeaturesClosed"
            builder.value1 = resId.resId.toString()
            // PICKUP maps to "RES_TAKEAWAY", and every other order type maps to "RES_ORDER".
            builder.value2 = if (resId.orderType == OrderType.PICKUP) "RES_TAKEAWAY" else "RES_ORDER"
            builder.value3 = intent?.extras?.getString("bundleContext") ?: ""
            Jumbo.track(builder.build())
        }
    }

    override fun onKeyboardStateChanged(show: Boolean) {
    }

    /**
     * The keyboard listener is registered on every start and writes its state into
     * keyboardVisible.
     */
    override fun onStart() {
        super.onStart()

        setKeyboardVisibilityListener(object : KeyboardVisibilityListener {
            override fun onKeyboardShown() {
                keyboardVisible.value = true
            }

            override fun onKeyboardHidden() {
                keyboardVisible.value = false
            }
        }, null)
    }

    override fun getCustomView(): View? {
        return null
    }

    override fun getMenuFab(): MenuFab? {
        return null
    }

    override fun openCustomisationRecommendation(data: CustomizationHelperData) {
        navigator.openCustomisationPopup(data)
    }

    override fun getKeyboardState(): MutableLiveData<Boolean> {
        return keyboardVisible
    }

    override fun getKeyboardVisibility(): MutableLiveData<Boolean> {
        return keyboardVisible
    }

    override fun getKeyboardLiveData(): MutableLiveData<Boolean> {
        return keyboardVisible
    }

    override fun onHeaderSelected(model: MenuCustomisationHeaderData?) {

    }

    override fun onRefreshToggle(initiateRefresh: Boolean) {

    }

    override fun isLoggedInFlowActive(isLoggedInFlowActive: Boolean) {

    }


    /**
     * Looked up once by addMenuFragment and then cached.
     */
    private var menuContainer: FrameLayout? = null

    /**
     * replaceFragment puts a new MenuFragment under the tag "MenuFragment" in place of whatever
     * the container holds. The !! throws if the layout lacks menu_container.
     */
    open fun addMenuFragment() {
        val fragment =
            MenuFragment()
        if (menuContainer == null) {
            menuContainer = findViewById(R.id.menu_container)
        }
        ActivityUtils.replaceFragment(
            fragment,
            menuContainer!!.id,
            supportFragmentManager,
            "MenuFragment"
        )
    }

    /**
     * Returns null until the add transaction has run, which is why observeViewModel executes
     * pending transactions first.
     */
    open fun menuFragment(): MenuFragment? {
        return supportFragmentManager.findFragmentByTag("MenuFragment") as? MenuFragment
    }

    fun menuStoriesFragment(): MenuStoriesFragment? {
        return supportFragmentManager.findFragmentByTag("MenuStoriesFragment") as? MenuStoriesFragment
    }

    /**
     * The smart menu uses the tag "ArFragment", the same tag openSmartMenu adds it under.
     */
    fun smartMenuFragment(): SmartMenuFragment? {
        return supportFragmentManager.findFragmentByTag("ArFragment") as? SmartMenuFragment
    }

    /** Opens the smart menu (3D/AR) over the menu, once; the host's openAr comes here. */
    fun openSmartMenu() {
        // Does nothing when a smart menu fragment is already found or the activity is finishing.
        if (smartMenuFragment() != null || isFinishing) return
        supportFragmentManager.beginTransaction().add(R.id.smart_menu_container, SmartMenuFragment(), "ArFragment").commit()
    }

    override fun getMenuFragment(): MenuFragment? {
        return menuFragment()
    }

    override fun getMenuStoriesFragment(): MenuStoriesFragment? {
        return menuStoriesFragment()
    }

    override fun getSmartMenuFragment(): SmartMenuFragment? {
        return smartMenuFragment()
    }

    /**
     * The init model's mode picks which container is used. The !! throws if the layout lacks the
     * chosen view.
     */
    fun getCartContainerLayout(): FrameLayout {
        return if (MenuCartUIHelper.isBottomSheetMode(initModel?.cartConfigMode)) {
            if (cartContainer == null)
                cartContainer = findViewById(R.id.cart_container)
            cartContainer!!
        } else {
            if (cartFullContainer == null)
                cartFullContainer = findViewById(R.id.cart_full_container)
            cartFullContainer!!
        }
    }

    override fun clearRefreshData() {
        viewModel?.applyRefreshData(null)
    }

    /**
     * Every cart lookup uses this tag: show, hide, back, cart items, drop-off page and next
     * actions. A ZPay cart always uses "ZomatoPayV3CartFragment", and other carts are named after
     * the mode's fragment class.
     */
    fun cartFragmentTag(): String {
        return if (initModel?.isZPayCart == true) {
            OrderSDK.getInstance().orderSdkInit?.getZPayCartTag()
            "ZomatoPayV3CartFragment"
        } else {
            if (MenuCartUIHelper.isBottomSheetMode(initModel?.cartConfigMode)) "CartFragment" else "CartFullPageFragment"
        }
    }

    override fun addCustomisationItem(data: CustomizationHelperData) {
        navigator.openCustomisationSheet(data)
    }

    override fun onRetry() {

    }

    /** Shows ([isVisible] true) or hides the cart over [activity]'s menu. */
    class CartVisibilityAction(val activity: MenuCartActivity, val isVisible: Boolean?) : ActionData

    /**
     * CartVisibilityAction is handled first, even on a finishing activity. An isVisible of null or
     * false hides the cart.
     */
    override fun performAction(actionData: ActionData?) {
        if (actionData is CartVisibilityAction) {
            if (actionData.isVisible == true) showCart(null) else hideCart()
            return
        }
        if (!isFinishing && !isDestroyed) {
            var offerData: OfferItemSelectionSheetModel? = null
            // forEach does not stop at a match, so when two configs share the action's template
            // id, the last one wins. For any action other than OfferItemSelectionSheetData, the id
            // compared is null, and nothing matches because null template ids are skipped.
            viewModel?.menuRepo?.menuInfo?.itemSelectSheetConfigs?.forEach { config ->
                if (config.templateId != null && config.templateId == (actionData as? OfferItemSelectionSheetData)?.sheetTemplateId) {
                    offerData = OfferItemSelectionSheetModel(
                        config.templateId,
                        config.itemCardType,
                        config.states,
                        (actionData as? OfferItemSelectionSheetData)?.source
                    )
                }
            }

            // Nothing is shown when no config matched.
            offerData?.let {
                val offerDialog = OfferItemSelectionSheetFragment()
                val args = Bundle()
                args.putSerializable("item_data", it)
                offerDialog.arguments = args
                offerDialog.show(supportFragmentManager, "OfferItemSelectionSheetFragment")
            }
        }
    }

    override fun getHeaderView(): View? {
        return null
    }

    override fun openSearchSheet(
        config: SearchBottomSheetColorConfig?,
        sheetType: String?,
        deeplink: String?,
        searchHint: String?
    ) {
        navigator.openSearchSheet(
            config,
            sheetType,
            deeplink,
            searchHint
        )
    }

    /**
     * get(CartRepo) and clearAllSheets find this sheet by the same tag.
     */
    override fun addOosRecommendation(cartOosRecommendationData: CartOosRecommendationData) {
        if (isFinishing || isDestroyed) return

        val fragment = CartOosRecommendationFragment()
        val args = Bundle()
        args.putSerializable("CartOosRecommendationData", cartOosRecommendationData)
        fragment.arguments = args
        fragment.show(supportFragmentManager, "CartOosRecommendationFragment")
    }

    /**
     * Hides the no_cvv_flow_container, removes the fragment, and returns true so that the caller
     * can treat the back press as consumed.
     */
    override fun removePremiumCheckoutFlow(): Boolean {
        supportFragmentManager.findFragmentByTag("PremiumCheckoutFragment")?.let {
            val premiumCheckoutFragment = findViewById<FrameLayout>(R.id.no_cvv_flow_container)
            premiumCheckoutFragment?.visibility = View.GONE
            supportFragmentManager.beginTransaction().remove(it).commit()
            return true
        }
        return false
    }

    /**
     * Uses the same container as the premium checkout flow. onBackPressed calls this second, right
     * after the cart fragment's own back handling.
     */
    override fun removeNoCvvFlow(): Boolean {
        supportFragmentManager.findFragmentByTag("NoCvvFragment")?.let {
            val noCvvFragment = findViewById<FrameLayout>(R.id.no_cvv_flow_container)
            noCvvFragment?.visibility = View.GONE
            supportFragmentManager.beginTransaction().remove(it).commit()
            return true
        }
        return false
    }

    /**
     * Maps each next-action type to one navigator or customisation call, usually passing the
     * action's bundle through. Results of the screens started for a result come back through
     * onActivityResult to the view model.
     */
    override fun handleNextAction(nextActionData: CartNextActionData) {
        when (nextActionData.nextActionType) {
            NextActionType.OPEN_LOGIN -> navigator.handleLoginAction(UserLoggedInAction.REFRESH)
            NextActionType.OPEN_NEW_USER_FLOW -> navigator.startForResult(102, nextActionData.bundle)
            NextActionType.ADD_PHONE -> navigator.startForResult(300, nextActionData.bundle)
            NextActionType.CHANGE_PHONE -> navigator.openChangePhone(nextActionData.bundle)
            NextActionType.LINK_WALLET -> navigator.openWalletLink(nextActionData.bundle)
            NextActionType.OPEN_DIRECTIONS -> navigator.openDirections(nextActionData.bundle)
            NextActionType.OPEN_SPECIAL_INSTRUCTIONS -> navigator.openSpecialInstructions(nextActionData.bundle)
            NextActionType.OPEN_PROMOS -> navigator.openPromos(false, nextActionData.bundle)
            NextActionType.OPEN_PROMOS_V2 -> navigator.openPromos(true, nextActionData.bundle)
            NextActionType.OPEN_ITEM_INSTRUCTIONS -> navigator.openItemInstructions(nextActionData.bundle)
            NextActionType.ADD_INSTRUCTION -> navigator.addInstruction(nextActionData.bundle)
            // Missing keys become empty strings, and with no bundle nothing starts.
            NextActionType.KYC_VERIFICATION_FLOW -> nextActionData.bundle?.let {
                d_2.s_2?.startKycFlow(
                    this,
                    it.getString("kyc_type") ?: "",
                    it.getString("post_back_params") ?: ""
                )
            }
            NextActionType.EDIT_CUSTOMISATIONS -> openCartCustomisation(
                nextActionData.bundle,
                MenuCustomisationOpenedFrom.CART
            )
            NextActionType.MENU_REPEAT -> openMenuCustomisation(nextActionData.bundle, MenuCustomisationOpenedFrom.CART)
            // Builds an ADD_NEW customisation request from the bundle. Without an item_id nothing
            // opens, and a missing position or stepper flag defaults to 0 or false.
            NextActionType.MENU_ADD_NEW -> {
                val bundle = nextActionData.bundle
                val itemId = bundle?.getString("item_id")
                val position = bundle?.getInt("position")
                val uuid = bundle?.getString("uuid")
                val categoryId = bundle?.getString("category_id")
                val source = bundle?.getString("source")
                val menuName = bundle?.getString("menu_name")
                val entryFromStepper = bundle?.getBoolean("entry_from_stepper", false)
                val customisationConfig = bundle?.getSerializable("customisation_config") as? CustomisationConfig
                val customisationPreSelection = bundle?.getSerializable("customisation_preselection") as? OrderItem
                if (itemId != null) {
                    addCustomisationItem(
                        CustomizationHelperData(
                            openedFrom = MenuCustomisationOpenedFrom.CART,
                            source = source,
                            itemId = itemId,
                            position = position ?: 0,
                            addAction = AddAction.ADD_NEW,
                            uuid = uuid,
                            categoryId = categoryId,
                            menuName = menuName,
                            entryFromStepper = entryFromStepper ?: false,
                            customisationConfig = customisationConfig,
                            customisationPreSelection = customisationPreSelection,
                        )
                    )
                }
            }
            else -> {}
        }
    }

    /**
     * Reads the same bundle keys as openMenuCustomisation, and also reads edit_partially, which
     * defaults to false. It marks the request as a Cart customisation and hands it to the overload
     * below, which passes it to the navigator.
     */
    fun openCartCustomisation(
        bundle: Bundle?,
        openedFrom: MenuCustomisationOpenedFrom,
    ) {
        val itemId = bundle?.getString("item_id")
        val position = bundle?.getInt("position")
        val uuid = bundle?.getString("uuid")
        val editPartially = bundle?.getBoolean("edit_partially") ?: false
        val source = bundle?.getString("source")
        val menuName = bundle?.getString("menu_name")
        val customisationConfig = bundle?.getSerializable("customisation_config") as? CustomisationConfig
        itemId?.let {
            openCartCustomisation(
                CustomizationHelperData(
                    itemId = itemId,
                    position = position ?: 0,
                    uuid = uuid,
                    editPartially = editPartially,
                    openedFrom = openedFrom,
                    customisationType = CustomizationType.Cart,
                    source = source,
                    menuName = menuName,
                    customisationConfig = customisationConfig
                )
            )
        }
    }

    override fun openCartCustomisation(customizationHelperData: CustomizationHelperData) {
        navigator.openCartCustomisation(customizationHelperData)
    }

    /**
     * Builds an ADD_NEW request without a customisation type and passes it straight to the
     * navigator. With no item_id, nothing opens.
     */
    fun openMenuCustomisation(
        bundle: Bundle?,
        openedFrom: MenuCustomisationOpenedFrom,
    ) {
        val itemId = bundle?.getString("item_id")
        val position = bundle?.getInt("position")
        val uuid = bundle?.getString("uuid")
        val categoryId = bundle?.getString("category_id")
        val source = bundle?.getString("source")
        val menuName = bundle?.getString("menu_name")
        val customisationConfig = bundle?.getSerializable("customisation_config") as? CustomisationConfig
        itemId?.let {
            navigator.openMenuCustomisation(
                CustomizationHelperData(
                    itemId = itemId,
                    position = position ?: 0,
                    uuid = uuid,
                    openedFrom = openedFrom,
                    addAction = AddAction.ADD_NEW,
                    categoryId = categoryId,
                    source = source,
                    menuName = menuName,
                    customisationConfig = customisationConfig
                )
            )
        }
    }

    override fun openCustomisationFlow(data: CustomizationHelperData) {
        navigator.openCustomisationFlow(data)
    }

    override fun openCustomisationPage(data: CustomizationHelperData) {
        navigator.openCustomisationPage(data)
    }

    override fun openCustomisationV2(data: CustomizationHelperData) {
        navigator.openCustomisationV2(data)
    }

    /**
     * Shown directly rather than through the navigator, and dropOffPage maps this tag to
     * "Delivery_Item_Customization".
     */
    override fun openMenuCustomizationSheet(customizationHelperData: CustomizationHelperData) {
        MenuCustomizationFragment.newInstance(customizationHelperData)
            .show(supportFragmentManager, "MenuCustomizationFragment")
    }

    override fun getRecyclerView(): RecyclerView? {
        return null
    }

    override fun onFullScreenChanged(isFullScreen: Boolean) {
    }

    /**
     * The when is checked top to bottom and the first match wins. isAssignableFrom(X) is true when
     * modelClass is X or any supertype of X, so asking for Any::class.java returns viewModel. The
     * unchecked cast means a wrong T only fails where the caller uses the value.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T> get(modelClass: Class<T>): T? {
        val result: Any? = when {
            modelClass.isAssignableFrom(MenuPageViewModel::class.java) -> viewModel
            modelClass.isAssignableFrom(ViewModelHolder::class.java) -> null
            modelClass.isAssignableFrom(CoroutineScope::class.java) -> viewModel?.coroutineScope
            modelClass.isAssignableFrom(MenuCartRepo::class.java) -> viewModel?.menuRepo
            // Prefers the repo of the out-of-stock recommendation sheet while it is present, and
            // otherwise uses the page's cart repo.
            modelClass.isAssignableFrom(CartRepo::class.java) -> {
                val cartFragment =
                    supportFragmentManager.findFragmentByTag("CartOosRecommendationFragment") as? CartOosRecommendationFragment
                cartFragment?.viewModel?.repo ?: viewModel?.cartRepo
            }
            modelClass.isAssignableFrom(MenuSharedViewModel::class.java) -> {
                menuFragment()?.get(modelClass)
            }
            modelClass.isAssignableFrom(MenuInteractionViewModel::class.java) -> {
                menuFragment()?.get(modelClass)
            }
            modelClass.isAssignableFrom(MenuCartItemBuilder::class.java) -> {
                menuFragment()?.get(modelClass)
            }
            // Returns a new StubMenuCartRepository on every call, never a shared one.
            modelClass.isAssignableFrom(MenuCartController::class.java) -> StubMenuCartRepository()
            modelClass.isAssignableFrom(MenuCartRepository::class.java) -> {
                menuFragment()?.get(modelClass)
            }
            modelClass.isAssignableFrom(MenuCartInitModel::class.java) -> initModel
            else -> null
        }
        return result as T?
    }

    /**
     * The restaurant id is null while no view model or repo exists.
     */
    override fun playVideo(videoData: BaseVideoData, info: PlaybackInfo) {
        navigator.playVideo(videoData, info, viewModel?.menuRepo?.resId)
    }

    override fun openLoginSheet() {

    }

    override fun openScheduleSelector(
        model: OrderScheduleSelectorFragment.InitModel,
        listener: OrderScheduleSelectorFragment.ScheduleResult?
    ) {
        navigator.openSchedule(model, listener)
    }

    /**
     * hideCart is handed to the navigator as a callback to run for the invoice click, not called
     * here.
     */
    override fun dineInvoice(resId: Int) {
        navigator.openInvoiceClick({ hideCart() }, resId)
    }

    override fun openPromoDetails(model: PromoDetailsFragment.InitModel) {
        navigator.openPromo(model)
    }

    override fun addAddOnsItem(data: CustomizationHelperData) {
        navigator.openAddOnsCustomisation(data)
    }

    override fun addCustomisation(data: CustomizationHelperData) {
        navigator.openAddCustomisation(data)
    }

    override fun addItemFromCart(data: CustomizationHelperData) {
        navigator.openCartItemCustomisation(data)
    }

    /**
     * Takes the first freebie left after filtering, marks it to be added, resets the add count and
     * adds it. With no freebies, it marks null and resets the count, and nothing is added.
     */
    override fun refreshCart() {
        val freebieItem = viewModel?.menuRepo?.freebieItemsPostFilters?.firstOrNull()
        viewModel?.menuRepo?.setShouldAddFreebieItem(freebieItem)
        viewModel?.menuRepo?.resetFreebieAddCount()
        freebieItem?.let { viewModel?.menuRepo?.addItemToCart(freebieItem) }
    }

    override fun openLocationSetup(initModel: NewUserLocationInitConfig) {
        navigator.openNewUserLocation(initModel)
    }

    override fun openRestaurantPage(position: Int) {
        navigator.openRestaurant(viewModel?.menuRepo?.restaurant, position)
    }

    /**
     * startActivity throws ActivityNotFoundException when no app handles ACTION_VIEW for the uri.
     */
    override fun openDeeplink(uri: Uri) {
        startActivity(Intent("android.intent.action.VIEW", uri))
    }

    /**
     * Runs the stored login callback once and clears it, then notifies emptyEvent observers and
     * clears the refresh data.
     */
    override fun userHasLoggedIn() {
        postLoginCallback?.invoke(this)
        postLoginCallback = null
        emptyEvent.value = null
        viewModel?.applyRefreshData(null)
    }

    override fun restoreFromSavedState() {
        val restoredState = viewModel?.savedState
        navigator.restoreState(restoredState)
    }

    override fun startLocationSearch(config: LocationSearchActivityStarterConfig) {
        navigator.openLocationSearch(config)
    }

    /**
     * Tries each layer in turn and stops at the first that consumes the press: the cart's own back
     * handling, the no-CVV flow, closing the cart, the smart menu, the menu bottom sheet, an open
     * premium checkout, the login sheet, secondary sheets, primary sheets and the next sheet. Only
     * when none consumes it does the screen finish.
     */
    override fun onBackPressed() {
        val cartFragment = supportFragmentManager.findFragmentByTag(cartFragmentTag()) as? BaseCartFragment
        cartFragment?.let {
            if (it.handleBackPressed()) {
                return
            }
        }

        if (removeNoCvvFlow()) {
            return
        }

        handler.postDelayed({ }, 200)

        // Closing the cart in the same press also puts the smart menu back to full screen and
        // passes the back press to it.
        if (hideCart()) {
            smartMenuFragment()?.setFullScreen(true)
            smartMenuFragment()?.handleBackPress()
            return
        }

        // Runs on every press that gets this far, even when a later step consumes it.
        menuStoriesFragment()?.let { stories ->
            stories.storiesContainer.postDelayed({ stories.scrollToStory() }, 100)
        }

        if (smartMenuFragment()?.handleBackPress() == true) {
            return
        }

        // Returns true only when the menu's bottom sheet is visible and it closed either the menu
        // button's menu or an open FAB menu. A visible sheet with nothing to close gives false.
        fun dismissMenuBottomSheet(): Boolean {
            menuFragment()?.isBottomSheetVisible()?.let {
                if (it) {
                    if (menuFragment()?.menuButton?.isMenuVisible == true) {
                        when {
                            menuFragment()?.isArMenuEnabled() == true -> {
                                menuFragment()?.menuButton?.closeMenu(source = "ar_menu")
                            }
                            else -> menuFragment()?.menuButton?.closeMenu()
                        }
                    } else if (menuFragment()?.getMenuFab()?.isOpen() == true || menuFragment()?.getMenuFabV2()?.menuHelper?.menuContainer?.visibility == View.VISIBLE) {
                        menuFragment()?.getMenuFab()?.menuHelper?.close(null)
                        menuFragment()?.getMenuFabV2()?.menuHelper?.close(null)
                    } else {
                        return false
                    }
                    return true
                }
                return false
            }
            return false
        }

        if (dismissMenuBottomSheet()) {
            return
        }

        // While a premium checkout fragment is present, back is consumed and nothing is dismissed.
        if (supportFragmentManager.findFragmentByTag("PremiumCheckoutFragment") is PremiumCheckoutFragment) {
            return
        }

        if (navigator.dismissLoginSheet()) {
            return
        }

        if (navigator.dismissSecondarySheets()) {
            return
        }

        if (navigator.dismissPrimarySheets()) {
            return
        }

        if (updateNextButton()) {
            return
        }

        // The page the user leaves from goes to the view model before the drop-off snapshot saved
        // in onPause is cleared.
        val dropOffPage = dropOffPage()
        viewModel?.updateCartId(dropOffPage)
        BasePreferencesManager.putString("menu_drop_off_data", null)
        BasePreferencesManager.putBoolean("false", false)

        val fragment = menuFragment()
        fragment?.get(MenuInteractionViewModel::class.java)?.onMenuClosed()

        CommonUiUtils.finishActivity(this)
    }

    /**
     * Names the page from the tag of the last fragment in the manager, skipping Glide's
     * "com.bumptech.glide.manager" fragment. For example, fragments [MenuFragment,
     * CartFullPageFragment] in full-page mode give "Delivery_Cart". An unknown tag is returned as
     * it is, and no fragments or a null tag give "".
     */
    fun dropOffPage(): String {
        return supportFragmentManager.fragments.let {
            if (it.isNotEmpty()) {
                it.toMutableList().filter { it.tag != "com.bumptech.glide.manager" }.lastOrNull()?.tag?.let {
                    when (it) {
                        "MenuFragment" -> "Delivery_Menu"
                        // cartFragmentTag() is evaluated as an equality branch, so it matches
                        // whichever tag the current mode uses.
                        cartFragmentTag() -> "Delivery_Cart"
                        "MenuSearchFragment" -> "Delivery_Menu_Search"
                        "MenuCustomizationFragment" -> "Delivery_Item_Customization"
                        "ChangeCustomizationFragment" -> "Delivery_Item_Repeat_Customization"
                        else -> it
                    }
                } ?: ""
            } else {
                ""
            }
        }
    }

    /**
     * A null action is ignored.
     */
    override fun resolveAction(action: ActionItemData?) {
        action?.let {
            viewModel?.resolveAction(action)
        }
    }

    /**
     * Adds saved_amount and is_membership_added to the sheet's postback params. For example, a
     * null proSaveAmount is formatted from 0.0, and a membership that was added gives "1". The
     * other fields are copied unchanged into a new init model.
     */
    override fun openGoldPlanPage(initModel: GoldPlanBottomSheetFragment.InitModel) {
        val saveAmount = viewModel?.proSaveAmount ?: 0.0
        val params = HashMap<String, String>()
        val postBackParams = initModel.data.params?.get("postback_params") ?: ""
        params["saved_amount"] = MenuCartUIHelper.formatAmount(saveAmount)
        params["is_membership_added"] =
            if (viewModel?.isProMembershipAdded == true) "1" else "0"
        val postbackParams = CommonUiUtils.addParamsToPostback(postBackParams, params) ?: ""

        // toMutableMap makes a LinkedHashMap copy, which is a HashMap subclass, so the later as?
        // HashMap cast succeeds. When the original params are null, the sheet gets null params.
        val data = initModel.data.params?.toMutableMap()
        data?.put("postback_params", postbackParams)
        val bottomSheetInitModel = GoldPlanBottomSheetFragment.InitModel(
            GoldPlanPageActionData(
                title = initModel.data.title,
                subtitle = initModel.data.subtitle,
                image = initModel.data.image,
                button = initModel.data.button,
                params = data as? HashMap<String, String>,
                pageType = initModel.data.pageType
            ),
            initModel.resultRequired,
            initModel.source
        )

        val fragment = GoldPlanBottomSheetFragment()
        val args = Bundle()
        args.putSerializable("initmodel", bottomSheetInitModel)
        fragment.arguments = args
        fragment.show(
            supportFragmentManager,
            "GoldPlanBottomSheetFragment"
        )
    }

    /**
     * After the plan is applied, clearAllSheets closes every open layer, the gold sheet among
     * them.
     */
    override fun applyGoldPlanResult(result: GoldPlanResult) {
        viewModel?.applyGoldPlan(result)
        clearAllSheets()
    }

    override fun addCustomisationFromMenu(data: CustomizationHelperData) {
        addCustomisationItem(data)
    }

    /**
     * Both this and dismissFragment only slide the cart out.
     */
    override fun refreshInstructions() {
        hideCart()
    }

    override fun dismissFragment() {
        hideCart()
    }

    companion object {
        /**
         * Counts instances that have run onCreate but not onDestroy, across all instances. The
         * shared executor is created when it is absent and shut down when the count returns to 0.
         */
        private var liveScreens = 0

        /**
         * Builds the init model from intent extras. Most missing keys fall back to 0, false, an
         * empty string or null, and the cart config mode is read from preferences instead of the
         * bundle.
         */
        fun createInitModel(initMode: Int, bundle: Bundle): MenuCartInitModel {
            val resId = bundle.getInt("res_id", 0)
            val countryId = bundle.getInt("country_id", 0)
            val currency = bundle.getString("currency")
            val currencyCode = bundle.getString("currency_code")
            val currencySuffix = bundle.getBoolean("currency_suffix", true)
            val deliveryMode = bundle.getString("delivery_mode")
            // delivery_mode is matched against each OrderType's deliveryModePickup. With no mode
            // or no match, the is_pickup flag decides: for example, no mode and is_pickup true
            // give PICKUP.
            val orderType = deliveryMode?.let { mode ->
                OrderType.values().firstOrNull { it.deliveryModePickup == mode }
            } ?: if (bundle.getBoolean("is_pickup", false)) OrderType.PICKUP else OrderType.DELIVERY
            // Only the exact SINGLE_SERVE flow string selects SINGLE_SERVE, and any other value,
            // including none, gives DEFAULT.
            val deliveryFlowType =
                if (bundle.getString("delivery_flow_type") == DeliveryFlowType.SINGLE_SERVE.flow) {
                    DeliveryFlowType.SINGLE_SERVE
                } else {
                    DeliveryFlowType.DEFAULT
                }
            val isPreAddress = bundle.getBoolean("is_pre_address", false)
            val vendorId = bundle.getInt("vendor_id", 0)
            val eventId = bundle.getInt("event_id", 0)
            // KEY_QUERY_PARAMS is used when present, then the deeplink query params, and then an
            // empty string.
            val queryParams = NetworkUtils.parseQueryParams(
                bundle.getString(ZUtil.KEY_QUERY_PARAMS, bundle.getString(ZUtil.KEY_DEEPLINK_QUERY_PARAMS, ""))
            )
            // Reads whether the key exists, so an "availableOrder" key present with a null value
            // still counts as having one.
            val hasNoAvailableOrder = !bundle.containsKey("availableOrder")
            val isPickup = bundle.getBoolean("is_pickup", false)
            val hasPickupKey = bundle.containsKey("is_pickup")
            val isBottomSheetMode = bundle.getBoolean("IS_BOTTOM_SHEET_MODE", false)
            val interactionSource = bundle.getString("key_interaction_source", "init_source_deeplink")
            val restaurantContext = bundle.getBoolean("restaurant_context", false)
            // The hard cast throws ClassCastException when the extra holds some other type.
            val availableOrder = bundle.getSerializable("availableOrder") as Order?
            val goToCart = initMode == 1 || bundle.getBoolean("go_to_cart", false)
            val sourceData = bundle.getString(ZUtil.KEY_SOURCE_DATA, "")
            val postbackParams = bundle.getString("postback_params", null)
            val scrollItemId = bundle.getString("scroll_and_animate_item_id", "")
            val queryParamsMap = bundle.getSerializable("query_params_map") as? Map<*, *>
            val deeplinkParams = bundle.getString("key_interaction_deeplink_params", null)
            val orderId = bundle.getString("order_id")
            // Falls back to "full_page" when no cart config mode is stored in preferences.
            val cartConfigMode = BasePreferencesManager.getString("cart_config_mode", "full_page")
            val postBodyParams = bundle.getString("post_body_params", null)
            val sourceSnippetId = bundle.getString("source_snippet_id", null)
            val openCartActionData = bundle.getSerializable("open_cart_action") as? OpenCartActionData
            // The leading arguments are positional, so their order must follow the
            // MenuCartInitModel constructor.
            return MenuCartInitModel(
                resId,
                orderType,
                isPreAddress,
                vendorId,
                eventId,
                interactionSource!!,
                isBottomSheetMode,
                restaurantContext,
                hasNoAvailableOrder,
                isPickup,
                hasPickupKey,
                availableOrder,
                sourceData,
                postbackParams,
                goToCart,
                currency,
                currencyCode,
                currencySuffix,
                deliveryFlowType,
                countryId,
                scrollItemId,
                queryParams,
                queryParamsMap,
                deeplinkParams = deeplinkParams,
                orderId = orderId,
                cartConfigMode = cartConfigMode,
                postBodyParams = postBodyParams,
                sourceSnippetId = sourceSnippetId,
                openCartActionData = openCartActionData
            )
        }
    }

    /**
     * Mirrors onSmartMenuVisibilityChanged: the menu list counts as hidden while the stories cover
     * it.
     */
    override fun onStoriesVisibilityChanged(isVisible: Boolean) {
        menuFragment()?.get(MenuInteractionViewModel::class.java)?.setVisible(!isVisible)
    }
}
