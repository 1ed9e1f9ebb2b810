/*
 * Shows a list of promo and voucher cards with an input field for typing a code, all driven by
 * PromoFlowViewModel. When the view is created, the fragment binds its views and reads the
 * serialized init model from its arguments. It then sets up the input field and the grid,
 * subscribes to the view model's live data, starts a coroutine that drains accordion actions from
 * a channel, and finally requests the promo data. User input reaches the view model through the
 * listener overrides, and a typed code is first matched against the cards the adapter currently
 * holds. The view model is built lazily from initModel, so initModel must be assigned before
 * viewModel or adapter is first read.
 */
package com.library.zomato.ordering.offerwall.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.application.zomato.R
import com.application.zomato.newRestaurant.view.AppBarOffsetListener
import com.application.zomato.tabbed.home.ApplyInsetsListener
import com.google.android.material.appbar.AppBarLayout
import com.library.zomato.ordering.home.HomeSpacingConfigV2
import com.library.zomato.ordering.home.HomeSnippetFactory
import com.library.zomato.ordering.menucart.models.PromoActivityIntentModel
import com.library.zomato.ordering.menucart.rv.viewholders.DispatchClickListener
import com.library.zomato.ordering.menucart.rv.viewholders.ViewHolderClickListener
import com.library.zomato.ordering.menucart.utils.PromoCouponStringUtils
import com.library.zomato.ordering.menucart.views.PromoDetailsFragment
import com.library.zomato.ordering.newpromos.view.PromoActionListener
import com.library.zomato.ordering.newpromos.viewmodel.PromoFlowViewModel
import com.library.zomato.ordering.utils.ErrorListener
import com.zomato.android.zcommons.baseClasses.ActivityResultData
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.android.nitro.editText.PromoEditText
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.utils.StatusBarUtils
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingConfigItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.organisms.snippets.promo.cards.data.PromoCardData
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Acts as its own coroutine scope, so coroutines launched here run on the main thread until
 * cancelled.
 */
class PromoFragmentV2 :
    BaseFragment(),
    PromoActionListener,
    PromoDetailsFragment.PromoDetailsListener,
    CoroutineScope {
    /**
     * With a SupervisorJob, a failing child does not cancel the scope or its other children.
     * onDestroyView cancels only the accordion job, not this scope.
     */
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main

    /**
     * These view references are null until onViewCreated binds them, which is why every use goes
     * through a safe call.
     */
    var rootLayout: ConstraintLayout? = null
    var backArrow: ZIconFontTextView? = null
    var headerTitle: ZTextView? = null
    var appBarLayout: AppBarLayout? = null
    var editTextContainer: FrameLayout? = null
    var promoEditText: PromoEditText? = null
    var promoSubtitle: ZTextView? = null
    var shadowView: View? = null
    var recyclerView: ZTouchInterceptRecyclerView? = null
    var overlay: NitroOverlay<NitroOverlayData>? = null

    /**
     * Kept so the channel consumer can be cancelled before a new one starts and when the view is
     * destroyed.
     */
    private var accordionActionJob: Job? = null

    /**
     * Assigned in onViewCreated only when the argument is present; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var initModel: PromoActivityIntentModel
    val viewModelLazy = lazy {
        // Read eagerly so a missing init model fails before the provider is built
        val model = initModel
        // ViewModelProvider calls the factory only when the fragment's store holds no
        // PromoFlowViewModel yet; otherwise it returns the stored instance and the captured model
        // goes unused.
        ViewModelProvider(
            this,
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    PromoFlowViewModel(model, this@PromoFragmentV2) as T
            }
        ).get(PromoFlowViewModel::class.java)
    }

    /**
     * Reading adapter forces viewModel to be created, because the snippet factory is given the
     * view model.
     */
    val adapterLazy = lazy {
        UniversalAdapter(
            HomeSnippetFactory.createSnippets(
                viewModel
            )
        )
    }

    init {
        TransitionSet().apply {
            addTransition(ChangeBounds())
            setInterpolator(FastOutSlowInInterpolator())
            setDuration(300L)
        }
    }

    /**
     * Registered on the app bar in onViewCreated.
     */
    val offsetChangedListener = AppBarOffsetListener(this, 4)

    val viewModel
        get() = viewModelLazy.value
    val adapter
        get() = adapterLazy.value

    companion object {}

    /**
     * A code is forwarded only when a card with that exact voucher code is in the current list and
     * the view model allows applying. For example, typing a code that no loaded card carries does
     * nothing.
     */
    override fun applyVoucherCode(voucherCode: String) {
        val voucherData = getVoucherData(voucherCode)
        if (voucherData != null && viewModel.isPromoApplyAllowed()) {
            viewModel.onVoucherCodeSelected(voucherData)
        }
    }

    /**
     * Passes null as the first argument to resolveAction, together with the action and the code.
     */
    override fun onActionClicked(actionItemData: ActionItemData?, promoCode: String) {
        viewModel.resolveAction(null, actionItemData, promoCode)
    }

    /**
     * Items that are not PromoCardData yield null and never equal the non-null code. If two cards
     * share a code, the first one in list order wins.
     */
    override fun getVoucherData(voucherCode: String): PromoCardData? {
        val item = adapter.items.firstOrNull {
            voucherCode == (it as? PromoCardData)?.voucher?.voucherCode
        }
        return item as? PromoCardData
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(
            R.layout.layout_promos_fragment_v2,
            container,
            false
        )
    }

    @Suppress("DEPRECATION")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        rootLayout = view.findViewById(R.id.root)
        backArrow = view.findViewById(R.id.toolbar_arrow_back)
        headerTitle = view.findViewById(R.id.header_title)
        appBarLayout = view.findViewById(R.id.app_bar_layout)
        editTextContainer = view.findViewById(R.id.edit_text_container)
        promoEditText = view.findViewById(R.id.edit_text)
        promoSubtitle = view.findViewById(R.id.promo_subtitle)
        shadowView = view.findViewById(R.id.shadow)
        recyclerView = view.findViewById(R.id.recycler_view)
        overlay = view.findViewById(R.id.overlay)

        // Window insets for the root view are handled by ApplyInsetsListener.
        this.view?.setOnApplyWindowInsetsListener(ApplyInsetsListener(this, 2))

        // The safe cast turns a value of the wrong type into null, so it is reported the same way
        // as a missing argument. Execution then continues, and the code below still reads
        // viewModel, which needs initModel.
        val model = arguments?.getSerializable("init_model") as? PromoActivityIntentModel
        if (model != null) {
            initModel = model
        } else {
            get(ErrorListener::class.java)?.onError("Init model is missing")
        }

        activity?.window?.statusBarColor = resources.getColor(R.color.sushi_white)

        backArrow?.setOnClickListener(ViewHolderClickListener(this, 18))
        appBarLayout?.addOnOffsetChangedListener(offsetChangedListener)

        // The hint switches between promo and coupon wording through PromoCouponStringUtils.
        promoEditText?.setEditTextHint(
            PromoCouponStringUtils.pickPromoOrCouponString(R.string.payment_enter_promo_code, R.string.payment_enter_coupon_code)
        )
        // toUpperCase uses the default locale; its deprecation warning is covered by the
        // annotation on this method.
        promoEditText?.setRightActionText(
            ResourceUtils.getString(R.string.apply).toUpperCase()
        )
        promoEditText?.setLeftIconVisibilty(false)
        promoEditText?.setSubtextViewVisibility(false)
        promoEditText?.setRightButtonSize(2)
        promoEditText?.setRightButtonColor(false)
        promoEditText?.setPadding(
            resources.getDimensionPixelOffset(R.dimen.dimen_0),
            resources.getDimensionPixelOffset(R.dimen.dimen_0),
            resources.getDimensionPixelOffset(R.dimen.dimen_0),
            resources.getDimensionPixelOffset(R.dimen.dimen_0)
        )
        // Draws the container's fill, corner radius and outline stroke from the theme dimensions
        // and colours.
        editTextContainer?.let {
            ViewUtils2.setBackgroundWithStroke(
                it,
                resources.getColor(R.color.sushi_indigo_050),
                resources.getDimension(R.dimen.sushi_spacing_base),
                resources.getColor(R.color.sushi_indigo_100),
                resources.getDimensionPixelOffset(R.dimen.dimen_point_five),
            )
        }
        // The input field has three hooks: the apply button, the keyboard editor action and a text
        // watcher.
        promoEditText?.setOnRightActionClickListener(DispatchClickListener(this, 5))
        promoEditText?.setOnEditorActionListener(PromoEditorActionListener(this, 0))
        promoEditText?.setTextWatcher(PromoTextWatcher(this))

        // This is the first read of adapter, so the view model is created here.
        recyclerView?.adapter = adapter

        // The layout manager asks this provider for the item at each position to work out its
        // span. getOrNull returns null for an out-of-range position instead of throwing.
        val dataProvider = object : SpanLayoutConfigGridLayoutManager.SpanLayoutConfigDataProvider {
            override fun getItemAtPosition(position: Int): UniversalRvData? =
                adapter.items.getOrNull(position)
        }

        // With change animations off, an updated item is rebound in place instead of cross-fading
        // between two holders.
        recyclerView?.itemAnimator = PromoItemAnimator().apply {
            supportsChangeAnimations = false
        }

        recyclerView?.layoutManager = SpanLayoutConfigGridLayoutManager(
            context,
            dataProvider = dataProvider
        )
        recyclerView?.setHasFixedSize(true)

        val spacingConfig = HomeSpacingConfigV2(
            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
            adapter,
        )
        // Both decorations apply to each item, and RecyclerView sums their offsets: first the
        // shared spacing config, then the promo-specific one.
        recyclerView?.addItemDecoration(SpacingConfigItemDecoration(spacingConfig))
        recyclerView?.addItemDecoration(SpacingConfigItemDecoration(PromoSpacingConfigProvider(this)))

        activity?.window?.statusBarColor = ResourceUtils.getColor(R.color.sushi_white)
        // The light status bar is applied only while the activity is neither finishing nor
        // destroyed.
        activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
            StatusBarUtils.setLightStatusBar(it)
        }

        // Observers are tied to viewLifecycleOwner, so they stop at onDestroyView and are not
        // added twice when the view is recreated. This one starts a delayed transition on the
        // root, which animates the next layout change.
        viewModel.startTransitionLD
            .observe(viewLifecycleOwner) { rootLayout?.let { TransitionManager.beginDelayedTransition(it) } }
        viewModel.headerLD_2
            .observe(viewLifecycleOwner) { headerModel -> headerModel?.handle()}
        viewModel.searchBarLD_2
            .observe(viewLifecycleOwner) { promoSearchModel -> promoSearchModel?.handle() }
        viewModel.updateInputEditTextLD
            .observe(viewLifecycleOwner) { requestInput -> requestInput?.handle() }
        viewModel.rvItemsLD_2
            .observe(viewLifecycleOwner) { rvItems -> rvItems?.handle() }
        viewModel.nitroOverlayLD_2
            .observe(viewLifecycleOwner) { overlayData -> overlayData?.handle(overlay) }
        viewModel.onPromoCodeSelected
            .observe(viewLifecycleOwner) { selectPromoCode -> selectPromoCode?.handle() }
        viewModel.showPromoErrorMessageLD
            .observe(viewLifecycleOwner) { toast -> toast?.handle(promoEditText) }
        // True shows the overlay as a loader; false or null hides it.
        viewModel.showLoaderLD
            .observe(viewLifecycleOwner) { overlayScreen ->
                if (overlayScreen == true) {
                    overlay?.setUIData(NitroOverlayData.overlayLoader(true))
                    overlay?.show()
                } else {
                    overlay?.hide()
                }
            }
        // A null value is treated as false, which hides the loader on the apply button.
        viewModel.showLoaderOnPromoLD
            .observe(viewLifecycleOwner) { showLoader -> promoEditText?.setRightActionLoaderVisibility(showLoader == true) }
        viewModel.openBottomSheet_2
            .observe(viewLifecycleOwner) { bottomSheetData -> bottomSheetData?.handle() }
        viewModel.promoCodeTapped_2
            .observe(viewLifecycleOwner) { tappedPromoCode -> tappedPromoCode?.handle() }
        viewModel.triggerAutoPaymentFlowLD
            .observe(viewLifecycleOwner) { paymentFlowData -> paymentFlowData?.handle() }
        viewModel.triggerIntentFlow
            .observe(viewLifecycleOwner) { intentFlowData -> intentFlowData?.handle() }
        viewModel.showAlertLiveEvent
            .observe(viewLifecycleOwner) { alertData -> alertData?.handle() }
        viewModel.updateAccordionAdditionalInfoV2
            .observe(viewLifecycleOwner) { accordionInfo -> accordionInfo?.handle() }

        // The handler catches every exception from this loop, so nothing is rethrown. Actions are
        // handled one at a time, in the order they arrive, until the channel is closed or the
        // view is destroyed.
        accordionActionJob?.cancel()
        // The for loop suspends until the next item arrives on the channel, so the main thread is
        // never blocked while waiting.
        accordionActionJob = launch(CoroutineExceptionHandler { _, _ -> }) {
            for (actionData in viewModel.accordionSnippetActionDataChannel) {
                viewModel.handleAccordionSnippetAction(actionData)
            }
        }

        // Called last, so every observer and the channel consumer are in place before data starts
        // flowing.
        viewModel.getPromosV2Data()
    }

    /**
     * The consumer is cancelled before super tears the view down, so no accordion action is
     * handled after that point.
     */
    override fun onDestroyView() {
        accordionActionJob?.cancel()
        accordionActionJob = null
        super.onDestroyView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only results for request code 980 are wrapped and passed to the view model; every other
        // code goes to the base class.
        if (requestCode == 980) {
            viewModel.onActivityResult(ActivityResultData(requestCode, resultCode, data))
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

}
