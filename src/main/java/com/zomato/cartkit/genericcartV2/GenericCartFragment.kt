/*
 * Shows a cart as a list of snippets in a fragment that runs either full page or as a bottom
 * sheet, chosen by the page type in its init model. When the view is created, it reads the init
 * model from the arguments and builds the adapter with its renderers and item decorations. It then
 * wires the location and proceed-button views, subscribes observer adapters to the view model's
 * LiveData streams, and asks the view model to refresh the cart. The view model is created lazily
 * from a repository wrapping a data fetcher, together with a payment helper that also receives
 * activity results not meant for the location picker. Companion functions update a stepper's count
 * in place through adapter payloads and route action items by type to the shared communicator,
 * helper classes or the view model.
 */
package com.zomato.cartkit.genericcartV2

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.daldelia.quickdelivery.ui.screens.pdp.views.PdpObserverAdapter
import com.library.zomato.ordering.menucart.views.MultiTypeObserver
import com.library.zomato.ordering.offerwall.view.OfferwallObserverAdapter
import com.library.zomato.ordering.preferences.view.PreferencesObserverAdapter
import com.library.zomato.ordering.searchv14.view.ObserverDispatcher
import com.library.zomato.ordering.zomatoGiftCards.balancePage.viewModel.BalancePageObserverAdapter
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.ui.PurchaseFlowObserverAdapter
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.zcommons.anim.DineActionAnimationHelper
import com.zomato.android.zcommons.baseClasses.BaseFragmentContract
import com.zomato.android.zcommons.baseClasses.CommonsKitBottomSheetProviderFragment
import com.zomato.android.zcommons.baseinterface.BaseViewModelContract
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.init.ZCommonsInit
import com.zomato.android.zcommons.location.CartLocationFragment
import com.zomato.android.zcommons.utils.ClickActionApiOnTapExecutionHelper
import com.zomato.android.zcommons.utils.CommonsEvents
import com.zomato.android.zcommons.utils.PriceFormatUtils
import com.zomato.cartkit.databinding.GenericCartBinding
import com.zomato.commons.events.EventBus
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZProgressBar
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.init.providers.UiProvider
import com.zomato.ui.atomiclib.utils.StepperCountPayload
import com.zomato.ui.atomiclib.utils.StepperDataProvider
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingConfigItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.atom.ZUnlockButton
import com.zomato.ui.lib.data.action.UpdatePriceActionData
import com.zomato.ui.lib.organisms.separator.resseparator.SeperatorItemVR
import com.zomato.ui.lib.organisms.snippets.crystal.generic.CrystalGenericSnippetVR
import com.zomato.ui.lib.organisms.snippets.helper.SnippetColorDecoration
import com.zomato.ui.lib.organisms.snippets.helper.SnippetItemDecoration
import com.zomato.ui.lib.organisms.snippets.snackbar.type3.SnackbarSnippetType3
import com.zomato.ui.lib.snippets.GenericCartButton
import com.zomato.ui.lib.utils.BottomSheetPageUtils
import com.zomato.ui.lib.utils.UniversalVRUtils
import com.zomato.ui.lib.utils.ViewAnimator2
import com.zomato.ui.lib.utils.rv.viewrenderer.EmptySnippetVR
import com.zomato.ui.lib.utils.rv.viewrenderer.ViewRendererCartVR
import com.zomato.ui.lib.utils.rv.viewrenderer.ViewRendererSnippet
import com.zomato.ui.lib.utils.rv.viewrenderer.ZV2ResCardViewRendererType12
import java.lang.ref.WeakReference
import java.util.ArrayList

/**
 * Serves as the base fragment contract by returning its cart view model as the base view model.
 */
class GenericCartFragment : CommonsKitBottomSheetProviderFragment(), BaseFragmentContract {

    /**
     * Inflated in onCreateView; every view read below checks it and the child view for null, so
     * calls made before inflation change nothing.
     */
    var binding: GenericCartBinding? = null
    /**
     * Built in onCreateView; updateStepperCount searches its items by id, so rows whose stepper
     * changes must implement Identifiable to be found.
     */
    var adapter: UniversalAdapter? = null

    /** The cart's rows, which an error overlay clears. */
    val cartWidget: UniversalAdapter? get() = adapter
    /**
     * Read from the "init_model" argument in onCreateView; a missing or wrongly typed argument
     * leaves it null, which isFullPage treats as a full page.
     */
    var initModel: GenericCartInitModel? = null
    var locationHelper: CartLocationFragment? = null
    var startForResult = 0
    /**
     * Cleared of callbacks and set to null in onDestroyView, so no posted work runs against a
     * destroyed view.
     */
    var handler: Handler? = null
    var snackbar: SnackbarSnippetType3? = null
    var headerBackground: GradientDrawable? = null
    var isHeaderPinned = false
    /**
     * A value of -1 means no pinned row; the scroll listener then restores the normal header look
     * whenever the header is pinned.
     */
    var pinnedIndex = -1
    var unlockButton: ZUnlockButton? = null
    var isLoading = false
    var pendingCount = 0

    /**
     * Resolved once, when the fragment object is constructed, unlike the getter-based paddings at
     * the end, which read the resource on every access.
     */
    val padding: Int = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base)

    val padding2X: Int = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_femto)

    val cardSize: Int = ResourceUtils.getDimensionPixelSize(R.dimen.size_100)

    /** The spacing kept under the action container's content, over the card's size. */
    val selectedIndex: Int
        get() = padding

    /**
     * Any page type other than "bottomSheet" counts as a full page, including a null init model,
     * because null differs from "bottomSheet".
     */
    override fun isFullPage(): Boolean {
        return initModel?.getPageType() != "bottomSheet"
    }

    /**
     * Registered on the cart update event in onCreateView and unregistered only in onDestroy.
     */
    val eventListener: MultiTypeObserver = MultiTypeObserver(this, 21)

    // Switches the header between its pinned and normal look depending on the visible position.
    val scrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        // Runs only when the scroll state changes, not on every scrolled pixel. With pinnedIndex 3
        // and the last fully visible position 5, the header gets a white background and the pinned
        // header is shown; at position 2 the gradient returns and the pinned header hides. When
        // the header is not pinned, the pinned header is simply made visible.
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            val s=binding
            val recyclerView2=(if (s!=null && s.recyclerView!=null) s.recyclerView else null)
            var manager = (if (recyclerView2!=null) recyclerView2.layoutManager else null)
            val linearLayoutManager = (if (manager is LinearLayoutManager) manager else null)
            // Becomes -1 when there is no binding, no list, or a layout manager that is not a
            // LinearLayoutManager; the pinned branch then falls back to the normal header.
            val findLastCompletelyVisibleItemPosition = (if (linearLayoutManager!=null) linearLayoutManager.findLastCompletelyVisibleItemPosition() else -1)
            if (isHeaderPinned) {
                if (findLastCompletelyVisibleItemPosition <= pinnedIndex || pinnedIndex == -1 || findLastCompletelyVisibleItemPosition == -1) {
                    val s2=binding
                    val view=(if (s2!=null) s2.headerBackgroundView else null)
                    view?.setBackground(headerBackground)
                    val s3=binding
                    val view2=(if (s3!=null) s3.pinnedHeaderView else null)
                    view2?.setVisibility(View.GONE)
                    return
                }
                val s4=binding
                val view3=(if (s4!=null) s4.headerBackgroundView else null)
                view3?.setBackgroundColor(ResourceUtils.getColor(R.color.sushi_white))
                val s5=binding
                val view4=(if (s5!=null) s5.pinnedHeaderView else null)
                view4?.setVisibility(View.VISIBLE)
                return
            }
            val s6=binding
            val view5=(if (s6!=null) s6.pinnedHeaderView else null)
            view5?.setVisibility(View.VISIBLE)
        }
    }

    /**
     * Captures pageIdentifier and initModel when first built, so it must not be touched before
     * onCreateView assigns initModel. In onCreateView, the first direct use, through getViewModel,
     * comes after that assignment.
     */
    private val fetcher: GenericCartDataFetcher by lazy {
        GenericCartDataFetcher(
            this.pageIdentifier,
            this.initModel
        )
    }

    /**
     * Shares the single lazy fetcher, so the repository and anything built from it read data for
     * the same init model.
     */
    private val repository: GenericCartRepository by lazy {
        GenericCartRepository(
            this.pageIdentifier,
            fetcher
        )
    }
    
    /**
     * Every view reference is taken from binding once, on first access. If that happens before the
     * binding is inflated, all of them stay null. A recreated view gets a fresh helper on its
     * next use.
     */
    private var dineActionAnimationHelperLazy: Lazy<DineActionAnimationHelper> = newDineActionAnimationHelperLazy()

    private val dineActionAnimationHelper: DineActionAnimationHelper
        get() = dineActionAnimationHelperLazy.value

    /**
     * Looks up the progress title, bar and cancel button inside the dine action container, plus
     * the dine action button and the container itself. Each is wrapped in a WeakReference, so the
     * helper does not keep the views alive after they are destroyed. A view that is missing at
     * first access stays as an empty reference.
     */
    private fun newDineActionAnimationHelperLazy(): Lazy<DineActionAnimationHelper> = lazy {
        val s=binding
        val v=(if (s!=null && s.dineActionContainer!=null) s.dineActionContainer else null)
        val tv:ZTextView?=(if(v!=null)v.findViewById(R.id.dineActionProgressTitle) else null)
        val title = WeakReference<ZTextView>(tv)

        val s2=binding
        val v2=(if (s2!=null && s2.dineActionContainer!=null) s2.dineActionContainer else null)
        val bar:ZProgressBar?=(if(v2!=null)v2.findViewById(R.id.dineActionProgressBar) else null)
        val progressBar = WeakReference<ZProgressBar>(bar)

        val s3=binding
        val v3=(if (s3!=null && s3.dineActionContainer!=null) s3.dineActionContainer else null)
        val btn:ZButton?=if (v3!=null)v3.findViewById(R.id.dineActionProgressCancel) else null
        val cancel = WeakReference<ZButton>(btn)

        val s4=binding
        val genericCartButton=(if (s4!=null) s4.dineActionButton else null)
        val btn_mine = WeakReference<GenericCartButton>(genericCartButton)

        val s5=binding
        val v5=(if (s5!=null) s5.dineActionContainer else null)
        val container = WeakReference<View>(v5)
        DineActionAnimationHelper(title, progressBar, cancel, btn_mine, container)
    }

    /** The dine action's progress animation, made on first use (the same helper as above). */
    val dineActionAnimHelper: Lazy<DineActionAnimationHelper>
        get() = lazy { dineActionAnimationHelper }

    /**
     * Takes a weak reference to the context current at first access and the same repository the
     * view model gets, so payment results and cart data share one source.
     */
    private val paymentHelper: GenericCartPaymentHelperImpl by lazy {
        GenericCartPaymentHelperImpl(
            this.pageIdentifier,
            WeakReference(getContext()),
            repository
        )
    }

    /**
     * The JVM getter is renamed so it does not clash with the public getViewModel() function
     * below.
     */
    @get:JvmName("viewModelLazy")
    private val viewModel: GenericCartViewModel by lazy<GenericCartViewModel> {
        // ViewModelProvider uses the Factory only when this fragment's store holds no
        // GenericCartViewModel yet; otherwise it returns the stored instance, and the lazy keeps
        // that instance for later reads.
        ViewModelProvider(this, GenericCartViewModel.Factory(repository, paymentHelper, initModel)).get(
            GenericCartViewModel::class.java
        )
    }

    override fun getBaseViewModel(): BaseViewModelContract? {
        return getViewModel()
    }

    fun getViewModel(): GenericCartViewModel {
        return viewModel
    }

    val mViewModel: GenericCartViewModel get() = viewModel

    /** The same view model, under the name the cart's event observer uses. */
    fun getGenericCartViewModel(): GenericCartViewModel = viewModel

    /**
     * A result for request 17011 with result code -1 and a location extra only updates the
     * repository's location and refreshes the cart. If that extra is not a location, the result is
     * dropped without reaching the payment helper. Every other result is passed to the payment
     * helper.
     */
    override fun onActivityResult(i: Int, i2: Int, intent: Intent?) {
        if (i == 17011 && i2 == -1 && intent != null && intent.hasExtra("extra_zomato_location")) {
            val extras = intent.getExtras()
            var zomatoLocation:ZomatoLocation?=null
            val serializable =if(extras != null)extras.getSerializable("extra_zomato_location")else null
            if (serializable is ZomatoLocation) {
                zomatoLocation =serializable
            }
            if (zomatoLocation != null) {
                getViewModel().repository.location = zomatoLocation
                getViewModel().refreshCart(true)
                return
            }
            return
        }
        getViewModel().paymentHelper.handleActivityResult(i, i2, intent)
    }

    /**
     * Order matters here. initModel is set before the lazy view model chain is first used, the
     * adapter exists before it is attached, and every observer is subscribed before the first
     * refresh is requested.
     */
    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View? {
        // Inflates through an inflater made from getContext rather than the one passed in, and
        // does not attach the view to the parent, which the fragment does itself.
        binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(
                getContext()
            ), R.layout.v2_fragment_generic_cart, viewGroup, false, null
        ) as GenericCartBinding?
        val serializable = (arguments?.getSerializable("init_model"))
        initModel = if (serializable is GenericCartInitModel) serializable else null
        // Registers on each call but unregisters only in onDestroy.
        EventBus.register(CommonsEvents.cartUpdateEvent, eventListener)
        val interactionProvider = SnippetInteractionProvider(this, pageIdentifier, requireActivity())
        var cartVRCallback = CartVRCallback(this)
        var viewRendererCartVR = ViewRendererCartVR(cartVRCallback)
        val viewRenderer = EmptySnippetVR()
        var cardInteractionCallback = CardInteractionCallback(this)
        // These renderers go to UniversalVRUtils as extra renderers, alongside the three added
        // directly to the list below.
        var renderer = arrayListOf<Any>(
                viewRendererCartVR,
                viewRenderer,
                ZV2ResCardViewRendererType12(cardInteractionCallback))
        val arrayList = ArrayList<Any>()
        arrayList.add(CrystalGenericSnippetVR(interactionProvider))
        arrayList.add(ViewRendererSnippet(interactionProvider))
        arrayList.add(SeperatorItemVR())
        arrayList.addAll(
            UniversalVRUtils.createViewRenderers(
                interactionProvider,
                renderer,
                ArrayList<Any>(),
                null,
                null,
                false,
                false,
                null
            )
        )
        // The adapter holds the combined renderer list, which decides which item types the cart
        // can draw.
        adapter = UniversalAdapter(arrayList)
        binding?.let {
            it.recyclerView?.let {recyclerView ->
                recyclerView.setLayoutManager(
                    SpanLayoutConfigGridLayoutManager(
                        recyclerView.getContext(),
                        spanConfigCallback = SpanConfigCallback(this)
                    )
                )
                recyclerView.setAdapter(adapter)
                // Plays the slide-from-bottom layout animation on the list at the moment the
                // adapter is attached.
                ViewAnimator2.runLayoutAnimation(R.anim.layout_animation_slide_from_bottom, binding?.recyclerView)
                // Decorations are added only when the adapter exists. They run in the order added:
                // side spacing from the page-side dimension, pagination-based snippet spacing, and
                // then the grey colour decoration using the loose spacing.
                adapter?.let {adapt->
                    recyclerView.addItemDecoration(
                        SpacingConfigItemDecoration(
                            GenericCartSpacingConfig(
                                ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side),
                                adapt
                            )
                        )
                    )
                    recyclerView.addItemDecoration(SnippetItemDecoration(PaginationCallback(recyclerView, adapt)))
                    val extraSpaceCallback = ExtraSpaceCallback(recyclerView, adapt)
                    val dimensionPixelOffset =
                        recyclerView.getResources().getDimensionPixelOffset(R.dimen.sushi_spacing_loose)
                    val contextColor=ResourceUtils.getColor(R.color.sushi_grey_100)
                    val context=recyclerView.getContext()
                    recyclerView.addItemDecoration(SnippetColorDecoration(extraSpaceCallback, dimensionPixelOffset, contextColor, context))

                }

            }

        }
        val s = binding
        val frameLayout = (if (s!=null) s.locationContainer else null)
        if (frameLayout != null) {
            // The location helper is created only when the layout has a location container, so it
            // stays null for layouts without one.
            locationHelper = CartLocationFragment(frameLayout, LocationCallback(this))
        }
        val s2=binding
        val rvButton = (if (s2!=null) s2.proceedButton else null)
        if (rvButton != null) {
            rvButton.setOnClickListener(CartClickListener(this))
        }
        // Every stream is observed with the view lifecycle owner, so the observers stop at
        // onDestroyView and a recreated view subscribes anew.
        val viewModel = getViewModel()
        viewModel.dataLiveData.observe(
            getViewLifecycleOwner(),
            PdpObserverAdapter(GenericCartFragmentObserver1_1(this), 26)
        )
        viewModel.stateLiveData.observe(
            getViewLifecycleOwner(),
            GenericCartObserverDispatcher(GenericCartFragmentObserver1_2(this), 1)
        )
        viewModel.errorLiveData.observe(
            getViewLifecycleOwner(),
            GenericCartValueDispatcher(GenericCartFragmentObserver1_3(this), 1)
        )
        viewModel.toastEvent.observe(
            getViewLifecycleOwner(),
            GenericCartObserverAdapter(GenericCartFragmentObserver1_4(this), 2)
        )
        viewModel.progressLiveData.observe(
            getViewLifecycleOwner(),
            GenericCartObserverDispatcher(GenericCartFragmentObserver1_5(this), 2)
        )
        viewModel.pillLiveData.observe(
            getViewLifecycleOwner(),
            PurchaseFlowObserverAdapter(GenericCartFragmentObserver1_6(this), 15)
        )
        viewModel.giftLiveData.observe(
            getViewLifecycleOwner(),
            BalancePageObserverAdapter(GenericCartFragmentObserver1_7(this), 16)
        )
        viewModel.cartLiveData.observe(
            getViewLifecycleOwner(),
            PreferencesObserverAdapter(GenericCartFragmentObserver1_8(this), 22)
        )
        viewModel.offerLiveData.observe(
            getViewLifecycleOwner(),
            OfferwallObserverAdapter(GenericCartFragmentObserver1_9(this), 20)
        )
        // Unlike most streams, this one and the navigation stream pass the fragment itself to the
        // dispatcher instead of a dedicated observer object.
        viewModel.searchLiveData.observe(
            getViewLifecycleOwner(),
            ObserverDispatcher(this, 8)
        )
        viewModel.navLiveData.observe(
            getViewLifecycleOwner(),
            GenericCartValueDispatcher(this, 2)
        )
        viewModel.bannerLiveData.observe(
            getViewLifecycleOwner(),
            GenericCartObserverAdapter(GenericCartFragmentObserver1_12(this), 0)
        )
        viewModel.footerLiveData.observe(
            getViewLifecycleOwner(),
            GenericCartObserverDispatcher(GenericCartFragmentObserver1_13(viewModel,this), 0)
        )
        viewModel.dialogLiveData.observe(
            getViewLifecycleOwner(),
            PurchaseFlowObserverAdapter(GenericCartFragmentObserver1_14(this), 13)
        )
        viewModel.snackLiveData.observe(
            getViewLifecycleOwner(),
            BalancePageObserverAdapter(GenericCartFragmentObserver1_15(this), 14)
        )
        viewModel.sheetLiveData.observe(
            getViewLifecycleOwner(),
            PreferencesObserverAdapter(GenericCartFragmentObserver1_16(this), 20)
        )
        viewModel.stickyLiveData.observe(
            getViewLifecycleOwner(),
            OfferwallObserverAdapter(GenericCartFragmentObserver1_17(this), 18)
        )
        viewModel.loadingLiveData.observe(
            getViewLifecycleOwner(),
            PdpObserverAdapter(GenericCartFragmentObserver1_18(this), 27)
        )
        viewModel.errorDialogLiveData.observe(
            getViewLifecycleOwner(),
            GenericCartValueDispatcher(GenericCartFragmentObserver1_19(this), 0)
        )
        viewModel.refreshLiveData.observe(
            getViewLifecycleOwner(),
            GenericCartObserverAdapter(GenericCartFragmentObserver1_20(this), 1)
        )
        viewModel.messageLiveData.observe(
            getViewLifecycleOwner(),
            PurchaseFlowObserverAdapter(GenericCartFragmentObserver1_21(this), 14)
        )
        viewModel.doneLiveData.observe(
            getViewLifecycleOwner(),
            BalancePageObserverAdapter(GenericCartFragmentObserver1_22(this), 15)
        )
        viewModel.tabLiveData.observe(
            getViewLifecycleOwner(),
            PreferencesObserverAdapter(GenericCartFragmentObserver1_23(this), 21)
        )
        viewModel.pageDataLiveData.observe(
            getViewLifecycleOwner(),
            OfferwallObserverAdapter(GenericCartFragmentObserver1_24(this), 19)
        )
        getViewModel().headerConfigLiveData.observe(
            getViewLifecycleOwner(),
            PdpObserverAdapter(GenericCartFragmentObserver1_25(this), 28)
        )
        // Runs on every view creation after all observers are attached, so each new view starts
        // with a fresh cart load.
        getViewModel().refreshCart(true)
        var viewDataBinding: ViewDataBinding?=binding
        // Returns null only when inflation did not yield a GenericCartBinding.
        return if (viewDataBinding != null) viewDataBinding.getRoot() else null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onCreateView; the listener stays registered across view
        // recreation until the fragment itself is destroyed.
        EventBus.unregister(CommonsEvents.cartUpdateEvent, eventListener)
    }

    /**
     * Clears the handler and swaps in a new dine helper lazy before the base teardown. The next
     * access then looks up views from the current binding instead of the weak references to the
     * old views.
     */
    override fun onDestroyView() {
        handler?.removeCallbacksAndMessages(null)
        handler = null
        dineActionAnimationHelperLazy = newDineActionAnimationHelperLazy()
        super.onDestroyView()
    }

    /**
     * Lets a host activity that implements DismissListener react after the base dismissal has run;
     * other activities are ignored.
     */
    override fun onDismiss(dialogInterface: DialogInterface) {
        super.onDismiss(dialogInterface)
        val activity = getActivity()
        val listener = if (activity is DismissListener) activity else null
        listener?.onDismissed()
    }

    /**
     * Full-page and bottom-sheet modes are styled differently here, and the header scroll listener
     * is added in both cases.
     */
    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        if (this.initModel?.getPageType() == "bottomSheet") {
            binding?.let {
                it.rootView?.let { rootView ->
                    var layoutParams = rootView.getLayoutParams()
                    // For a bottom sheet, the root height is set to 95% of the screen height; a
                    // 2000 px screen gives 1900 px.
                    layoutParams.height = (ViewUtils2.getScreenHeight() * 0.95f).toInt()
                    rootView.setLayoutParams(layoutParams)
                }
            }

            // The close button is looked up inside the header view and is null when there is no
            // header.
            BottomSheetPageUtils.applyBottomSheetStyle(dialog, binding?.sheetContainer, binding?.headerView,
                if(binding !=null&& binding?.headerView !=null) binding?.headerView?.findViewById<ZIconFontTextView>(R.id.closeButton) else null, HandlePageStyleCallback(this))

            var frameLayout: FrameLayout?=null
            if (binding !=null)frameLayout=binding!!.footerContainer

            var padding = ResourceUtils.getDimension(R.dimen.sushi_spacing_base)
            // Applies base spacing to the footer container, which is skipped inside the utility
            // when the footer is null.
            ViewUtils2.applySpacing(padding, 0, frameLayout)
        } else {
            // In full-page mode, clears window flag 2 on the dialog's window; when there is no
            // dialog or window, nothing happens.
            getDialog()?.getWindow()?.clearFlags(2)
        }
        var recyclerView=if (binding !=null)binding?.recyclerView else null
        if (recyclerView != null) {
            // Adding the listener here, after the view exists, lets it read the binding's list on
            // its first state change.
            recyclerView.addOnScrollListener(scrollListener)
        }
    }

    /**
     * Implemented by a host activity to hear when this fragment is dismissed; onDismiss calls
     * onDismissed.
     */
    interface DismissListener {
        fun onActionSelected(actionItemData: ActionItemData?)
        fun onDismissed()
    }

    companion object {

        /**
         * Moves a stepper row's count by one, up when z is true and down otherwise. It redraws the
         * row with a payload rather than a full rebind and dispatches the stepper's actions. Rows
         * that are not both a stepper provider and Identifiable, or whose id is not in the
         * adapter, are ignored.
         */
        @JvmStatic
        fun updateStepperCount(
            fragment: GenericCartFragment,
            universalRvData: Any?,
            z: Boolean
        ) {
            if (universalRvData is StepperDataProvider && universalRvData is Identifiable) {
                val snippetStepperData = universalRvData.snippetStepperData
                val actionData = snippetStepperData?.getClickAction()?.getActionData()
                var i = universalRvData.snippetStepperData?.getCount() ?: 0
                i = if (z) i + 1 else i - 1
                var i2: Int
                var str: String
                var valueOf: Double
                // With a price action, a count of 3 and a unit price of 50.0 give the prefix text
                // followed by the formatted 150.0, and the primary action is skipped. A count that
                // drops to 0 or below, or any other action type, takes the else branch and runs
                // the primary action.
                if (actionData is UpdatePriceActionData && i > 0) {
                    val unitPrice = actionData.getUnitPrice()
                    valueOf = if(unitPrice!=null)unitPrice else 0.0
                    str = actionData.getPrefixText() +
                            PriceFormatUtils.format(i * valueOf)
                    i2 = 0
                } else {
                    str = " "
                    i2 = 1
                    valueOf = 0.0
                }
                val items = fragment.adapter?.items
                // Finds the first adapter item whose id equals this row's id; -1 means no such
                // item, and then neither the redraw nor any action happens.
                val indexOfFirst = if (items != null) items.indexOfFirst { it is Identifiable && it.getId() == universalRvData.getId() } else -1
                if(indexOfFirst > -1){
                    // A missing unit price becomes 0.0, so the payload carries only the count and
                    // no price text.
                    if (valueOf <= 0.0) {
                        fragment.adapter?.notifyItemChanged(indexOfFirst, StepperCountPayload(null, i))
                    } else {
                        fragment.adapter?.notifyItemChanged(indexOfFirst, StepperCountPayload(str, i))
                    }
                    // The primary click action runs only in the non-price case; the UI provider
                    // sees the stepper data first, then handleAction gets the new count and the
                    // row id, with mask 2 for an empty form value.
                    if (i2 != 0 && snippetStepperData != null) {
                        val actionItemData = snippetStepperData.getClickAction()
                        if (actionItemData != null) {
                            val str2 = universalRvData.getId()
                            if (str2 != null) {
                                val uiProvider: UiProvider? = AtomicLibInit.providers?.getUiProvider()
                                if (uiProvider != null) {
                                    uiProvider.handleStepperData(snippetStepperData)
                                }

                                handleAction(fragment, actionItemData, null, i, str2, 2)
                            }
                        }
                    }
                    // Secondary actions run on every count change for a found row, whatever the
                    // branch above chose.
                    val snippetStepperData2 = snippetStepperData?.getSecondaryClickActions()

                    for (actionItemData in (if(snippetStepperData2!=null) snippetStepperData2 else  emptyList())) {
                        val str3 = universalRvData.getId()
                        if (str3 != null) {
                            handleAction(fragment, actionItemData, null, i, str3, 2)
                        }
                    }
                }
            }
        }

        /**
         * Dispatches an action item by its action type. The form value, count and snippet id are
         * passed along only to refresh pages; the other branches use the fragment, its activity or
         * its view model. A null action item does nothing beyond the default handling of the
         * arguments.
         */
        @JvmStatic
        fun handleAction(
            fragment: GenericCartFragment,
            actionItemData: ActionItemData?,
            str: String?,
            i: Int,
            str2: String?,
            i2: Int
        ) {
            // Each bit of the mask resets one argument: bit 2 resets the form value to "", bit 4
            // resets the count to 0, and bit 8 resets the snippet id to "". The stepper calls pass
            // 2 and keep the count and id; the nested dismiss call passes 14, which is 2+4+8, and
            // resets all three.
            var str = str
            var i = i
            var str2 = str2
            // Each set bit of i2 replaces the matching argument with its default value.
            if (i2 and 2 != 0) {
                str = ""
            }
            if (i2 and 4 != 0) {
                i = 0
            }
            if (i2 and 8 != 0) {
                str2 = ""
            }
            // Callers must either pass non-null strings or set the matching mask bits; a null left
            // in place throws here, even when actionItemData is null.
            val defaultFormValue: String = str!!
            val snippetId: String = str2!!
            actionItemData?.let {
                val actionData = it.getActionData()
                when {
                    it.getActionType() == "refresh_pages" ->
                        ZCommonsInit.communicator.handleRefreshPages(it, RefreshPagesCallback(fragment, defaultFormValue, i, snippetId))

                    // When the action data is not an ActionData, this branch does not match, and
                    // the item falls through to the generic resolver in else.
                    it.getActionType() == "verify_primary_number" && actionData is ActionData ->
                        ZCommonsInit.communicator.handleVerifyPrimaryNumber(actionData, fragment.getActivity())

                    it.getActionType() == "place_order" ->
                        fragment.getViewModel().onPlaceOrderButtonClicked()

                    it.getActionType() == "dismiss_page" -> {
                        // Goes back first; then, if the action data is itself an ActionItemData,
                        // that item is handled with all three arguments reset.
                        val ins = fragment.getActivity() as Activity?
                        if (ins != null)ins.onBackPressed()
                        (actionData as? ActionItemData)?.let { ate ->
                            handleAction(fragment, ate, null, 0, null, 14)
                        }
                    }

                    // Action data that is not ApiCallActionData reaches the helper as null.
                    // requireContext throws if the fragment is not attached at this point.
                    it.getActionType() == "api_call_on_tap" ->
                        ClickActionApiOnTapExecutionHelper.execute(
                            fragment.pageIdentifier,
                            actionData as? ApiCallActionData,
                            activityReference = WeakReference<Activity>(fragment.getActivity()),
                            context = fragment.requireContext(),
                            callback = ApiCallOnTapCallback(fragment)
                        )

                    else -> ZCommonsInit.communicator.resolveActionItem(
                        it,
                        fragment.getActivity(),
                        context = fragment.getContext(),
                        flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
                    )
                }
            }
        }
    }

    /** The list's padding on each side, and the space kept under its last row above the bottom bar. */
    val defaultPadding: Int get() = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
    /**
     * Read from resources on each access instead of being cached like the fields at the top.
     */
    val bottomPadding: Int get() = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
    val extraBottomPadding: Int get() = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)

    /** The space kept under the list's content over its bottom padding. */
    val bottomOffset: Int get() = extraBottomPadding
}
