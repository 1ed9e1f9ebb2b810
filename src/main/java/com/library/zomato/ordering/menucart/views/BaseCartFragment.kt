package com.library.zomato.ordering.menucart.views

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.CartOosRecommendationData
import com.library.zomato.ordering.menucart.gold.views.GoldPlanBottomSheetFragment
import com.library.zomato.ordering.menucart.rv.data.cart.CartHeaderData
import com.library.zomato.ordering.menucart.rv.data.cart.CartNextActionData
import com.library.zomato.ordering.menucart.rv.data.cart.CartNonAvailableDialogData
import com.library.zomato.ordering.menucart.rv.data.cart.CartBillItemPopupData
import com.library.zomato.ordering.menucart.rv.data.cart.CartDialogData
import com.library.zomato.ordering.menucart.rv.data.cart.CartPaymentMethodNotApplicableDialogData
import com.library.zomato.ordering.data.CustomCartPopupData
import com.library.zomato.ordering.action.OpenCartActionBottomSheetData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.ScrollToItemActionData
import com.library.zomato.ordering.home.BounceBackHelper
import com.library.zomato.ordering.orderscheduling.OrderScheduleSelectorFragment
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.library.locations.newuser.models.NewUserLocationInitConfig
import com.zomato.ui.atomiclib.data.action.ActionData
import com.library.zomato.ordering.menucart.NewCartButton
import com.library.zomato.ordering.menucart.models.SpecialInstructionResult
import com.library.zomato.ordering.menucart.repo.CartMode
import com.library.zomato.ordering.menucart.repo.CartRepo
import com.library.zomato.ordering.menucart.repo.CartRepoImpl
import com.library.zomato.ordering.menucart.repo.MenuCartRepo
import com.library.zomato.ordering.menucart.repo.UpdateCartData
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemData
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderUpdateItemData
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartOrderItemViewHolder
import com.library.zomato.ordering.menucart.viewmodels.CartFragmentViewModel
import com.library.zomato.ordering.utils.ViewModelHolder
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import com.zomato.android.zcommons.popups.CustomAlertPopupData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.atomiclib.snippets.dialog.ZomatoDialogSnippet
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRenderer
import payments.zomato.paymentkit.basePaymentHelper.CartPaymentFailureData
import payments.zomato.paymentkit.makePayment.MakePaymentWithRetry
import com.library.zomato.ordering.menucart.gold.data.GoldActionWithTrackingData
import com.zomato.android.zcommons.genericsnippetslist.BottomStickySnippetData
import com.zomato.android.zcommons.location.CartLocationData
import com.zomato.ui.lib.organisms.snippets.headers.AnimatedImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.headers.ZAnimatedImageTextSnippetType1
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType7
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.android.overlay.NitroOverlay
import com.library.zomato.ordering.data.CartResHeader
import com.library.zomato.ordering.menucart.gold.data.GoldCardRVData
import com.library.zomato.ordering.menucart.rv.data.cart.CartBillItemData
import com.library.zomato.ordering.menucart.rv.data.cart.CartSpecialInstructionsData
import android.widget.ImageView
import com.library.zomato.ordering.data.OrderPlacePopupData

/**
 * The cart screen that MenuCartActivity shows, as a bottom sheet ([CartFragment]) or a full page
 * ([CartFullPageFragment]). It prices the cart of its host's menu through the host's cart
 * repository, shows one row a dish, and hands row and button actions to its view model.
 * Arguments: "cart_mode" (a [CartMode]), "expanded" and "source_tracking".
 */
abstract class BaseCartFragment : Fragment() {

    @get:JvmName("viewModelValue")
    var viewModel: CartFragmentViewModel? = null
        private set

    fun getViewModel(): CartFragmentViewModel? = viewModel

    val hostActivity: FragmentActivity? get() = activity

    @get:JvmName("fragmentContextValue")
    val fragmentContext: Context? get() = context

    fun getFragmentContext(): Context? = context

    @get:JvmName("recyclerViewValue")
    lateinit var recyclerView: RecyclerView
        private set

    fun getRecyclerView(): RecyclerView = recyclerView

    @get:JvmName("universalAdapterValue")
    val universalAdapter: UniversalAdapter by lazy { UniversalAdapter(getRenderers()) }

    fun getUniversalAdapter(): UniversalAdapter = universalAdapter

    val recyclerAdapter: UniversalAdapter get() = universalAdapter

    /** Scrolls the cart to a row (its target position) so that row's tour can be shown. */
    val itemDecoration: CartSmoothScroller by lazy { CartSmoothScroller(requireContext()) }

    private var handler: Handler? = null

    fun getHandler(): Handler? = handler

    fun setHandler(handler: Handler?) {
        this.handler = handler
    }

    var loaderAnimation: View? = null
        private set

    private var noContentView: View? = null

    /** The cart's total line. */
    private var totalView: TextView? = null

    /** The cart's location footer: where it delivers, shown when the priced cart gives it. */
    lateinit var footerView: View
        private set

    /** Shown when the cart holds nothing. */
    val emptyView: View? get() = noContentView

    /** The bottom of the cart: the footers, the bar and the checkout button. */
    lateinit var bottomLayout: View
        private set

    /** Shows where the cart delivers, in the location row. */
    val locationProvider = LocationProvider()

    inner class LocationProvider {
        fun setLocationData(data: CartLocationData) = this@BaseCartFragment.setLocationData(data)
    }

    /** The full-page cart's header: its title line, and the header that holds it. */
    var headerHolder: TextView? = null
        private set
    var headerView: View? = null
        private set

    /** The bar above the checkout button, which repeats the header's line. */
    var cartHeaderViewHolder: TextView? = null
        private set
    var bottomBarView: View? = null
        private set

    /** The full-page cart's animated image-and-title header. */
    var animatedImageTextSnippet: ZAnimatedImageTextSnippetType1? = null
        private set

    private var filterRadioView: RadioButton? = null

    /** The page header of the cart's server data (title, subtitle, image) and its loading placeholder. */
    @get:JvmName("pageHeaderValue")
    var pageHeader: PageHeader? = null
        private set

    fun getPageHeader(): PageHeader? = pageHeader

    /** The overlay over the cart: loader, no-content or error (type 0 shows the cart itself). */
    lateinit var overlay: NitroOverlay<NitroOverlayData>
        private set

    private var goldCardView: TextView? = null

    /** The cart's gold element (message and state), once the screen has one. */
    var goldViewHolder: com.library.zomato.ordering.menucart.gold.views.OrderGoldView? = null

    private var locationView: TextView? = null

    private var checkoutButton: View? = null

    /** The checkout button's holder, enabled while the cart can be ordered. */
    @get:JvmName("cartButtonValue")
    lateinit var cartButton: NewCartButton
        private set

    fun getCartButton(): NewCartButton = cartButton

    /** The host's cart actions that rows of the cart trigger. */
    @get:JvmName("cartStateHolderValue")
    val cartStateHolder: CartStateHolder by lazy { CartStateHolder() }

    fun getCartStateHolder(): CartStateHolder = cartStateHolder

    val cartState: CartStateHolder? get() = if (isAdded) cartStateHolder else null

    /** A dish row's stepper changes its quantity through the view model. */
    private val orderItemInteraction = object : CartOrderItemViewHolder.Interaction {
        override fun onImageClick(orderItem: OrderItem, position: Int) {}

        override fun onStepperIncrement(orderItem: OrderItem) {
            viewModel?.incrementItem(orderItem, true)
        }

        override fun onStepperDecrement(orderItem: OrderItem) {
            viewModel?.decrementItem(orderItem, null)
        }
    }

    /** The cart's rows: one renderer a row type. */
    open fun getRenderers(): List<ViewRenderer<out UniversalRvData, out RecyclerView.ViewHolder>> = listOf(
        object : ViewRenderer<CartOrderItemData, CartOrderItemViewHolder>(CartOrderItemData::class.java) {
            override fun createViewHolder(parent: ViewGroup): CartOrderItemViewHolder = CartOrderItemViewHolder.create(parent, orderItemInteraction)

            override fun rebindView(item: CartOrderItemData?, holder: CartOrderItemViewHolder?, payloads: List<Any?>) {
                if (payloads.isEmpty()) bindView(item, holder) else payloads.forEach { holder?.applyPayload(it) }
            }
        }
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_cart, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView = view.findViewById(R.id.recycler_view)
        loaderAnimation = view.findViewById(R.id.progress_bar_container)
        noContentView = view.findViewById(R.id.no_content_view)
        totalView = view.findViewById(R.id.footer_text)
        footerView = view.findViewById(R.id.cart_location_footer)
        bottomLayout = view.findViewById(R.id.cart_bottom_layout)
        headerView = view.findViewById(R.id.cart_header)
        headerHolder = view.findViewById(R.id.cart_header_title)
        cartButton = view.findViewById(R.id.cart_button)
        bottomBarView = view.findViewById(R.id.cart_bottom_bar)
        cartHeaderViewHolder = view.findViewById(R.id.cart_bottom_bar_title)
        animatedImageTextSnippet = view.findViewById(R.id.cart_animated_header)
        filterRadioView = view.findViewById(R.id.cart_filter_radio)
        pageHeader = PageHeader(view.findViewById(R.id.cart_page_header))
        overlay = view.findViewById<NitroOverlay<NitroOverlayData>>(R.id.cart_overlay).apply {
            setItem(NitroOverlayData().apply { ncvType = 1 })
            setOverlayClickInterface(ViewModelRefreshHandler(this@BaseCartFragment)::invoke)
        }
        goldCardView = view.findViewById(R.id.cart_gold_card)
        cartFloatingViewContainer = view.findViewById(R.id.cart_floating_view_container)
        locationView = view.findViewById(R.id.cart_location)
        checkoutButton = view.findViewById<View>(R.id.checkout_button).apply {
            isEnabled = false
            setOnClickListener { viewModel?.placeOrder() }
        }
        recyclerView.layoutManager = LinearLayoutManager(view.context)
        setAdapter2(universalAdapter)

        val repo = cartRepo() ?: return
        val model = ViewModelProvider(this, CartFragmentViewModel.Factory(repo))[CartFragmentViewModel::class.java]
        viewModel = model
        observeViewModel(model)
        CartLoadHandler(this).invoke(Unit)
        arguments?.getString("source_tracking")?.let { CartFrag_SourceTrackingAction(this, it).invoke() }
        setCartMode(arguments?.getSerializable("cart_mode") as? CartMode ?: CartMode.FOREGROUND)
    }

    /** The host's shared cart, or one made on the host's menu state. */
    private fun cartRepo(): CartRepoImpl? {
        val holder = activity as? ViewModelHolder ?: return null
        return holder.get(CartRepo::class.java) as? CartRepoImpl
            ?: holder.get(MenuCartRepo::class.java)?.let { CartRepoImpl(it) }
    }

    open fun observeViewModel(model: CartFragmentViewModel) {
        val owner = viewLifecycleOwner
        model.cartItemsLD.observe(owner) { CartItemsCallback(this).invoke(it) }
        model.cartUpdateLiveData.observe(owner) { CartFrag_UpdateCartListener(this).invoke(it) }
        model.orderItemUpdateLD.observe(owner) { CartOrderUpdateHandler(this).invoke(it) }
        model.loadingLD.observe(owner) { setLoading(it == true) }
        model.overlayTypeLD.observe(owner) { OverlayTypeAction(this).invoke(it) }
        model.loadingLD.observe(owner) { PageHeaderVisibilityObserver(this).invoke(it) }
        model.pageHeaderLD.observe(owner) { BindPageHeaderSnippet(this).invoke(it) }
        model.cartLocationLD.observe(owner) { CartFrag_LocationBottomStickyListener(this).invoke(it) }
        model.errorToastLD.observe(owner) { if (it.isNotEmpty()) ToastCallback(this).invoke(it) }
        model.footerTextLD.observe(owner) { FooterTextObserver(this).invoke(it) }
        model.checkoutEnabledLD.observe(owner) { cartButton.updateState(it == true) }
        model.checkoutVisibleLD.observe(owner) {
            CartButtonVisibilityObserver(this).invoke(it)
            CheckoutButtonAction(this).invoke(it)
        }
        model.paymentFailureLD.observe(owner) { PaymentFailureHandler(this).invoke(it) }
        model.cartRepo.startActivityForResultLD.observe(owner) { ActivityResultHandler(this).invoke(it) }
        model.cartEmptyEvent.observe(owner) { showNoCartView() }
        model.actionItemLD.observe(owner) { ActionItemHandler(this).invoke(it) }
        model.specialInstructionLD.observe(owner) { SpecialInstructionsAction(this).invoke(it) }
        // Instructions saved on the host screen (its onSpecialInstructionsSaved) are applied to this cart.
        (hostActivity as? CartActionsListener)?.getSpecialInstructionLiveData()?.observe(owner) { it.getContentIfNotHandled()?.let(SpecialInstructionCallback(this)) }
        model.nonAvailableDialogLD.observe(owner) { CartNonAvailableDialogHandler(this).invoke(it) }
        model.cartHeaderLiveData.observe(owner) { SetCartHeaderCallback(this).invoke(it) }
    }

    override fun onResume() {
        super.onResume()
        viewModel?.onResume()
    }

    fun setCartMode(mode: CartMode) {
        viewModel?.setCartMode(mode)
    }

    fun setAdapter2(adapter: UniversalAdapter) {
        recyclerView.adapter = adapter
    }

    fun setItems(adapter: UniversalAdapter, items: List<UniversalRvData>) {
        adapter.setItems(items)
        if (items.isNotEmpty()) hideNoCartView()
    }

    fun setRenderItems(items: List<UniversalRvData>?) {
        setItems(universalAdapter, items.orEmpty())
    }

    /** Rebinds the row of the updated ordered item, as [updateItem] does. */
    fun updateOrderItem(adapter: UniversalAdapter, data: CartOrderUpdateItemData) = updateItem(adapter, data.cartOrderItemData)

    /** Rebinds the row of the same dish, or adds the row when the cart has none. */
    fun updateItem(adapter: UniversalAdapter, data: CartOrderItemData) {
        val index = adapter.items.indexOfFirst { (it as? CartOrderItemData)?.orderItem?.item_id == data.orderItem.item_id }
        if (index >= 0) {
            adapter.items[index] = data
            adapter.notifyItemChanged(index)
        } else {
            adapter.addItem(data)
        }
    }

    /** Shows the rows of a priced cart, then renders it once laid out (its load is tracked); the window is the host's. */
    fun updateCart(data: UpdateCartData, window: android.view.Window?) {
        setItems(universalAdapter, data.list.orEmpty())
        com.zomato.ui.atomiclib.utils.ViewUtils.runWhenLaidOut(recyclerView, RenderCartAction(this, data))
    }

    fun getCartItems(): List<UniversalRvData> = universalAdapter.currentDataList

    fun refreshUi() {
        recyclerView.visibility = if (universalAdapter.itemCount > 0) View.VISIBLE else View.GONE
    }

    fun setLoading(isLoading: Boolean) {
        loaderAnimation?.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    fun setProgressVisible(isVisible: Boolean) = setLoading(isVisible)

    fun hideProgress() = setLoading(false)

    fun showNoCartView() {
        universalAdapter.setItems(emptyList())
        noContentView?.visibility = View.VISIBLE
    }

    fun hideNoCartView() {
        noContentView?.visibility = View.GONE
    }

    /** The footer line under the cart; shown only when enabled and not blank. */
    fun setFooterText(text: String?, enable: Boolean) {
        totalView?.text = text
        totalView?.visibility = if (enable && !text.isNullOrBlank()) View.VISIBLE else View.GONE
    }

    /** The container of the view floating over the cart (a button or an image). */
    var cartFloatingViewContainer: android.widget.FrameLayout? = null

    /**
     * Shows the cart's floating view in [container]: a button or an image. The container is
     * emptied and hidden first, so a null or other payload leaves nothing.
     */
    fun setupTabFloatingView(container: android.widget.FrameLayout?, data: com.zomato.android.zcommons.tabbed.data.TabFloatingViewData?) {
        container ?: return
        container.removeAllViews()
        container.visibility = View.GONE
        val floating = data?.floatingViewData
        val child = when (floating) {
            is com.zomato.ui.atomiclib.data.button.ButtonData -> com.zomato.ui.atomiclib.atom.ZButton(container.context).apply { setButtonData(floating) }
            is com.zomato.ui.atomiclib.data.image.ImageData -> com.zomato.ui.atomiclib.atom.ZRoundedImageView(container.context).apply {
                com.zomato.ui.atomiclib.utils.ViewUtils2.loadImageData(this, floating, 2.15f, R.dimen.size_52)
            }
            else -> return
        }
        container.addView(child)
        container.visibility = View.VISIBLE
    }

    /** [setupTabFloatingView] under the name the full-page cart's observer calls. */
    fun bindFloatingView(container: android.widget.FrameLayout?, data: com.zomato.android.zcommons.tabbed.data.TabFloatingViewData?) =
        setupTabFloatingView(container, data)

    /** Tells the user why the checkout did not complete; [orderPlaced] when only its payment failed. */
    fun showPaymentFailure(orderPlaced: Boolean, data: CartPaymentFailureData?) {
        val context = fragmentContext ?: return
        if (hostActivity?.isFinishing != false) return
        ZomatoDialogSnippet.Builder(context).apply {
            title = data?.title
            strMessage = data?.message
            positiveButtonText = context.getString(android.R.string.ok)
        }.show()
    }

    /** An alert of the cart's server data: its title and subtitle in a dialog with one button. */
    fun showAlertPopup(data: CustomAlertPopupData) {
        val context = fragmentContext ?: return
        if (hostActivity?.isFinishing != false) return
        ZomatoDialogSnippet.Builder(context).apply {
            title = data.title?.text
            strMessage = data.subtitle?.text
            positiveButtonText = context.getString(android.R.string.ok)
        }.show()
    }

    fun setCartHeader(data: CartHeaderData?) {
        BindCartHeaderWithHolder(this).invoke(data)
        BindCartHeaderWithBottomBar(this).invoke(data)
    }

    /** The payment kit that the cart's payment screens (no-CVV, premium checkout) open on. */
    fun getPaymentsKit(): MakePaymentWithRetry? = MakePaymentWithRetry

    /** Shows the animated header's image and title in [view]; without data the header hides. */
    fun bindAnimatedImageTextSnippet(data: AnimatedImageTextSnippetDataType1?, view: ZAnimatedImageTextSnippetType1?) {
        view?.visibility = if (data == null) View.GONE else View.VISIBLE
        view?.setData(data)
    }

    /** The filter radio of the cart's bottom sticky snippet: its title and state; a tap runs its action. */
    fun renderFilterRadioSnippet(data: BottomStickySnippetData.FilterRadioSnippetData?) {
        val view = filterRadioView ?: return
        view.visibility = if (data == null) View.GONE else View.VISIBLE
        data ?: return
        view.text = data.title?.text
        view.isChecked = data.isSelected == true
        view.setOnClickListener { viewModel?.handleAction(data.clickAction, data) }
    }

    /** Where the cart delivers: the location's title; a tap runs its primary action. */
    fun setLocationData(data: CartLocationData) {
        val view = locationView ?: return
        view.text = data.title?.text
        view.visibility = if (data.title?.text.isNullOrBlank()) View.GONE else View.VISIBLE
        view.setOnClickListener { viewModel?.handleAction(data.primaryaction?.clickAction, data) }
    }

    /** A gold plan added to or taken off the cart changes what it costs: the cart is priced again. */
    fun handleGoldAction(action: GoldActionWithTrackingData) {
        viewModel?.refreshCart()
    }

    /** Shows where the order goes in the header; without header data the header hides. */
    fun bindHeader(holder: TextView?, data: CartHeaderData?, view: View?) {
        view?.visibility = if (data == null) View.GONE else View.VISIBLE
        data ?: return
        holder?.text = data.title?.text
        view?.findViewById<TextView>(R.id.cart_header_subtitle)?.apply {
            text = data.subtitle?.text
            visibility = if (data.subtitle?.text.isNullOrBlank()) View.GONE else View.VISIBLE
        }
        view?.setOnClickListener { data.clickAction?.let { viewModel?.handleAction(it, null) } }
    }

    /** Asks whether to take the cart's unavailable items out; the answer goes to the view model. */
    fun showNonAvailableDialog(data: CartNonAvailableDialogData) {
        val context = fragmentContext ?: return
        if (hostActivity?.isFinishing != false) return
        ZomatoDialogSnippet.Builder(context).apply {
            title = data.title
            strMessage = data.message
            positiveButtonText = data.positiveButtonText
            negativeButtonText = data.negativeButtonText
            buttonClickListener = NonAvailableDialogListener(this@BaseCartFragment, data)
        }.show()
    }

    /** A dialog of the cart's server data; its positive button runs the dialog's action. */
    fun showCartDialog(data: CartDialogData) {
        showCartPopup(data.title, data.message, data.positiveButtonText, data.negativeButtonText, data.positiveAction)
    }

    /** Explains a line of the bill. */
    fun showBillItemPopup(data: CartBillItemPopupData) {
        showCartPopup(data.title, data.message, fragmentContext?.getString(android.R.string.ok), null, null)
    }

    fun showCustomPopup(data: CustomCartPopupData) {
        showCartPopup(data.title, data.message, data.buttonText, null, data.clickAction)
    }

    /** The chosen payment method can't pay for this cart; the positive button runs the dialog's action. */
    fun showPaymentMethodNotApplicableDialog(data: CartPaymentMethodNotApplicableDialogData) {
        showCartPopup(data.title, data.message, data.positiveButtonText, data.negativeButtonText, data.positiveAction)
    }

    /** A popup with a title, a message and up to two buttons; the positive one runs [positiveAction]. */
    private fun showCartPopup(title: String?, message: String?, positive: String?, negative: String?, positiveAction: ActionItemData?) {
        val context = fragmentContext ?: return
        if (hostActivity?.isFinishing != false) return
        ZomatoDialogSnippet.Builder(context).apply {
            this.title = title
            strMessage = message
            positiveButtonText = positive
            negativeButtonText = negative
            buttonClickListener = object : ZomatoDialogSnippet.ButtonClickListener {
                override fun onPositiveClick(dialog: ZomatoDialogSnippet) {
                    dialog.dismiss()
                    viewModel?.handleAction(positiveAction, null)
                }
            }
        }.show()
    }

    /** Opens the cart's action sheet over the host, once: a sheet already shown stays. */
    fun showOpenCartActionBottomSheet(data: OpenCartActionBottomSheetData) {
        val manager = hostActivity?.takeIf { !it.isFinishing && !it.isDestroyed }?.supportFragmentManager ?: return
        if (manager.findFragmentByTag(CartActionBottomSheet.TAG) != null) return
        CartActionBottomSheet.newInstance(data).show(manager, CartActionBottomSheet.TAG)
    }

    /** A deeplink action of the cart opens its url through the host. */
    fun handleDeeplink(data: DeeplinkActionData) {
        data.url?.takeIf { it.isNotBlank() }?.let { cartStateHolder.onUri(Uri.parse(it)) }
    }

    fun showToast(message: String) {
        fragmentContext?.let { Toast.makeText(it, message, Toast.LENGTH_SHORT).show() }
    }

    fun showTooltip(data: TooltipActionData) {
        data.title?.text?.let { showToast(it) }
    }

    fun setSpecialInstructions(result: SpecialInstructionResult) {
        viewModel?.menuCartRepo?.specialInstruction = result.addedInstruction
    }

    fun dismissDialog() {
        (childFragmentManager.findFragmentByTag(DIALOG_TAG) as? androidx.fragment.app.DialogFragment)?.dismissAllowingStateLoss()
    }

    /** Back closes the cart through the host; a dialog of the cart is closed first. */
    open fun handleBackPressed(): Boolean {
        val dialog = childFragmentManager.findFragmentByTag(DIALOG_TAG)
        if (dialog != null) {
            dismissDialog()
            return true
        }
        return false
    }

    fun finishActivitySafely() {
        hostActivity?.takeIf { !it.isFinishing && !it.isDestroyed }?.finish()
    }

    /** The view model that the cart's instruction views follow (longest recording, upload address). */
    val baseViewModel: CartFragmentViewModel get() = checkNotNull(viewModel)

    val overlayViewModel: CartFragmentViewModel get() = baseViewModel

    /** The row at [position] takes [text] as a change payload, without a full rebind. */
    fun updateItemText(position: Int, text: String) {
        universalAdapter.notifyPayload(position, text)
    }

    /** The row at [position] takes a new title and subtitle as a change payload. */
    fun updateItemTextPair(position: Int, title: String, subtitle: String) {
        universalAdapter.notifyPayload(position, Pair(title, subtitle))
    }

    /** Where the first dish of the cart stands in [adapter] (-1 without one); [scroll] brings it into view. */
    fun getPositionOfItem(adapter: UniversalAdapter, scroll: Boolean): Int {
        val position = adapter.items.indexOfFirst { it is CartOrderItemData }
        if (scroll && position >= 0) recyclerView.smoothScrollToPosition(position)
        return position
    }

    /** Shows the page header's title, subtitle and image; without data the header hides. */
    fun bindHeaderSnippet(header: PageHeader?, data: HeaderSnippetDataType7?) {
        header ?: return
        header.headerData = data
        header.root.visibility = if (data == null) View.GONE else View.VISIBLE
        header.titleView?.apply { text = data?.title?.text; visibility = View.VISIBLE }
        header.subtitleView?.apply {
            text = data?.getSubtitleData()?.text
            visibility = if (data?.getSubtitleData()?.text.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        header.imageView?.visibility = if (data?.image == null) View.GONE else View.VISIBLE
        header.placeholderView?.visibility = View.GONE
    }

    /** The cart's rows show only while no overlay covers them (overlay type 0). */
    fun setItemVisibility(overlayType: Int, visible: Boolean) {
        recyclerView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** The restaurant's name in the cart's header; without it the header hides. */
    fun setResHeaderData(data: CartResHeader?) {
        headerView?.visibility = if (data?.title?.text.isNullOrBlank()) View.GONE else View.VISIBLE
        headerHolder?.text = data?.title?.text
        headerView?.findViewById<TextView>(R.id.cart_header_subtitle)?.text = data?.subtitle?.text
    }

    /**
     * The cart's dish rows are rebound from [items] (dishes no longer there leave), the special
     * instruction is kept, and the bill line shows in the footer.
     */
    fun updateCartItems(adapter: UniversalAdapter, items: ArrayList<CartOrderItemData>, instructions: CartSpecialInstructionsData, bill: CartBillItemData) {
        val ids = items.map { it.orderItem.item_id }.toSet()
        for (index in adapter.items.indices.reversed()) {
            val row = adapter.items[index] as? CartOrderItemData ?: continue
            if (row.orderItem.item_id !in ids) adapter.removeItem(index)
        }
        items.forEach { updateItem(adapter, it) }
        viewModel?.menuCartRepo?.specialInstruction = instructions.specialIntruction
        setFooterText(listOfNotNull(bill.title, bill.value).joinToString(" "), true)
    }

    /** The gold membership card of the cart; without data it hides. */
    fun showGoldCard(data: GoldCardRVData?) {
        goldCardView?.visibility = if (data?.title?.text.isNullOrBlank()) View.GONE else View.VISIBLE
        goldCardView?.text = data?.title?.text
    }

    /** Asks whether to cancel; the positive button runs [onConfirm]. */
    fun showCancelDialog(title: String, message: String, onConfirm: (() -> Unit)?) {
        val context = fragmentContext ?: return
        if (hostActivity?.isFinishing != false) return
        ZomatoDialogSnippet.Builder(context).apply {
            this.title = title
            strMessage = message
            positiveButtonText = context.getString(android.R.string.ok)
            negativeButtonText = context.getString(android.R.string.cancel)
            buttonClickListener = object : ZomatoDialogSnippet.ButtonClickListener {
                override fun onPositiveClick(dialog: ZomatoDialogSnippet) {
                    dialog.dismiss()
                    onConfirm?.invoke()
                }
            }
        }.show()
    }

    /**
     * The popup while the order from [source] is placed: its header and the lines of what is
     * ordered; its cancel button tracks the tap through [onCancelTapped] and closes it.
     */
    fun showOrderPlacePopup(popupData: OrderPlacePopupData, source: String, onCancelTapped: (() -> Unit)?) {
        val context = fragmentContext ?: return
        if (hostActivity?.isFinishing != false) return
        ZomatoDialogSnippet.Builder(context).apply {
            title = popupData.header?.title?.text
            strMessage = popupData.items.orEmpty().mapNotNull { it.title?.text }.joinToString("\n")
            negativeButtonText = context.getString(android.R.string.cancel)
            buttonClickListener = object : ZomatoDialogSnippet.ButtonClickListener {
                override fun onNegativeClick(dialog: ZomatoDialogSnippet) {
                    onCancelTapped?.invoke()
                    dialog.dismiss()
                }
            }
        }.show()
    }

    /** The views of the cart's page header, and the data they show. */
    class PageHeader(val root: View) {
        val titleView: TextView? = root.findViewById(R.id.cart_page_header_title)
        val subtitleView: TextView? = root.findViewById(R.id.cart_page_header_subtitle)
        val imageView: ImageView? = root.findViewById(R.id.cart_page_header_image)
        val placeholderView: View? = root.findViewById(R.id.cart_page_header_placeholder)
        var headerData: HeaderSnippetDataType7? = null
    }

    /** The host's cart actions that the cart's rows and observers trigger. */
    inner class CartStateHolder {
        fun onRefresh() {
            viewModel?.refreshCart()
        }

        fun onReset() {
            viewModel?.refreshCart()
        }

        fun onUri(uri: Uri) {
            hostActivity?.startActivity(Intent(Intent.ACTION_VIEW, uri))
        }

        fun onCartSheetClosed() {
            viewModel?.setCartMode(CartMode.BACKGROUND)
        }

        /** The screen that shows this cart (MenuCartActivity), which opens what the cart asks for. */
        private val host: CartActionsListener? get() = hostActivity as? CartActionsListener

        fun refreshCart() {
            host?.refreshCart()
        }

        fun performAction(actionData: ActionData?) {
            host?.performAction(actionData)
        }

        fun addOosRecommendation(data: CartOosRecommendationData) {
            host?.addOosRecommendation(data)
        }

        fun openScheduleSelector(
            initModel: OrderScheduleSelectorFragment.InitModel,
            scheduleResult: OrderScheduleSelectorFragment.ScheduleResult?
        ) {
            host?.openScheduleSelector(initModel, scheduleResult)
        }

        fun openLocationSetup(config: NewUserLocationInitConfig) {
            host?.openLocationSetup(config)
        }

        fun onLocationSelected(config: LocationSearchActivityStarterConfig) {
            host?.startLocationSearch(config)
        }

        fun openGoldPlanPage(initModel: GoldPlanBottomSheetFragment.InitModel) {
            host?.openGoldPlanPage(initModel)
        }

        fun handleNextAction(nextActionData: CartNextActionData) {
            host?.handleNextAction(nextActionData)
        }
    }

    companion object {
        const val DIALOG_TAG = "CartDialog"
    }

    /** Shows [data] in the generic sheet over the cart, unless the cart is leaving. */
    fun showGenericBottomSheet(data: com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData) {
        val host = activity ?: return
        if (!isAdded || host.isFinishing || host.isDestroyed) return
        com.library.zomato.ordering.views.genericbottomsheet.GenericBottomSheetV2.newInstance(data)
            .show(childFragmentManager, "GenericBottomSheetV2")
    }

    /** The bar under the list (the button to place the order), which covers the list's last rows. */
    fun getMainContainer(): View = bottomLayout
    /** Scrolls the cart to the row whose data has the action's id; an unknown id does nothing. */
    fun scrollToItem(data: ScrollToItemActionData) {
        val index = BounceBackHelper.getItemIndex(data.id, universalAdapter.items)
        if (index != -1) recyclerView.smoothScrollToPosition(index)
    }

    /** Lets the cart's list scroll, or holds it still (while a tip is typed in). */
    fun setScrollEnabled(enabled: Boolean) {
        recyclerView.suppressLayout(!enabled)
    }

    /** When the keyboard was last shown for a tip (0 until then). */
    var resId: Long = 0L

    /** The time [resId] holds, as the keyboard's next request reads it. */
    val resId2: Long get() = resId

    /** Resolves [action] as the cart's own actions are resolved. */
    fun resolveAction(action: ActionItemData?) = ActionItemHandler(this).invoke(action)
}
