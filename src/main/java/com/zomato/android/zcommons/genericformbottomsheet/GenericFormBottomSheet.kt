/*
 * Shows a server-described form as a bottom sheet: a RecyclerView of snippets, a header, bottom
 * buttons, overlays and an optional tab strip and sticky snippet, all driven by a
 * GenericFormBottomSheetVM whose LiveData streams the fragment observes. The sheet data arrives as
 * a Serializable under "init_model". initViewModel builds the view model, onViewCreated binds the
 * views and the audio view models, and onActivityCreated then wires the adapter, decorations and
 * observers before asking the view model to load content. That order matters because
 * onActivityCreated reads lateinit views that only onViewCreated assigns. Button taps, error-view
 * taps and view-model click events all pass through handleAction, which handles some action types
 * here and hands every other type to resolveActionItem. buildFormJson walks the sheet and its
 * parentData chain and gathers each page's field values under that page's pageId; the
 * api_call_on_tap and refreshGenericCart paths send the result out.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import android.Manifest
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.JsonObject
import com.zomato.android.locationkit.utils.LocationKit
import com.zomato.android.zcommons.apiservice.CommonsApiService
import com.zomato.android.zcommons.baseClasses.CommonsKitBottomSheetProviderFragment
import com.zomato.android.zcommons.baseinterface.CommonsKitViewModel
import com.zomato.android.zcommons.bottomsheets.BottomSheetUtils
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.genericsnippetslist.BottomStickySnippetData
import com.zomato.android.zcommons.init.CommonsKitGsonRegistry
import com.zomato.android.zcommons.init.CommonsKitInitializer
import com.zomato.android.zcommons.location.CartLocationData
import com.zomato.android.zcommons.location.CartLocationSnippet
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.popups.BaseAlertPopupUtils
import com.zomato.android.zcommons.refreshAction.RefreshActionListener
import com.zomato.android.zcommons.refreshAction.RefreshGenericCartData
import com.zomato.android.zcommons.refreshAction.data.CartRefreshPageData
import com.zomato.android.zcommons.refreshAction.data.MenuRefreshPageData
import com.zomato.android.zcommons.refreshAction.data.RefreshProfileData
import com.zomato.android.zcommons.refreshAction.data.RefreshTrBookingPageActionData
import com.zomato.android.zcommons.refreshAction.data.ZomatoPayRefreshCartActionData
import com.zomato.android.zcommons.search.data.SearchTabData
import com.zomato.android.zcommons.utils.ClickActionApiOnTapExecutionHelper
import com.zomato.android.zcommons.utils.ContactPickerUtils
import com.zomato.android.zcommons.utils.GenericFormEvent
import com.zomato.android.zcommons.utils.RefreshGenericCartEvent
import com.zomato.android.zcommons.viewModels.AudioPlayerViewModel
import com.zomato.android.zcommons.viewModels.AudioRecordingViewModel
import com.zomato.android.zcommons.viewModels.BaseAudioPlayerViewModel
import com.zomato.android.zcommons.viewModels.BaseAudioRecordingViewModel
import com.zomato.commons.events.Event
import com.zomato.commons.events.EventListener
import com.zomato.commons.events.EventManager
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.BaseGsonParser
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.progress.progressView.ZProgressView
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.PayloadHolder
import com.zomato.ui.atomiclib.data.interfaces.SnippetContainer
import com.zomato.ui.atomiclib.data.interfaces.ToggleableData
import com.zomato.ui.atomiclib.data.radiobutton.RadioButtonData
import com.zomato.ui.atomiclib.data.radiobutton.ZRadioButtonData
import com.zomato.ui.atomiclib.data.radiobutton.type6.RadioButton6Data
import com.zomato.ui.atomiclib.data.radiobutton.type6.ZRadioButton6Data
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import com.zomato.ui.atomiclib.init.providers.TrackingPlugin
import com.zomato.ui.atomiclib.utils.CommonUtils
import com.zomato.ui.atomiclib.utils.Selectable
import com.zomato.ui.atomiclib.utils.SelectableItem
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.ZLifecycleObserver
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListItemsProvider
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.lib.data.SelectCountryCodeActionResultData
import com.zomato.ui.lib.data.action.DismissActionData
import com.zomato.ui.lib.data.action.GenericRefreshData
import com.zomato.ui.lib.data.action.ORPRefreshPageData
import com.zomato.ui.lib.data.action.RemoveSnippetItemActionData
import com.zomato.ui.lib.data.action.SearchRefreshData
import com.zomato.ui.lib.data.action.SelectCountryCodeActionData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.data.formfieldtype3.FormFieldDataType3
import com.zomato.ui.lib.data.radiobutton.type7.ZRadioButton7Data
import com.zomato.ui.lib.data.textfield.FormFieldData
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.data.textfield.TextFieldType2Data
import com.zomato.ui.lib.organisms.snippets.cart.pill.PillSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.checkbox.type1.CheckBoxModel
import com.zomato.ui.lib.organisms.snippets.helper.SnippetBackgroundDecoration
import com.zomato.ui.lib.organisms.snippets.helper.SnippetItemDecoration
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type25.ZV3ImageTextSnippetDataType25
import com.zomato.ui.lib.organisms.snippets.instructions.v4.InstructionsV4Data
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.organisms.snippets.radiobutton.type7.RadioButtonVRType7
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetInteraction
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.TabSnippetType5Data
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.ZTabSnippetType5
import com.zomato.ui.lib.organisms.snippets.timeline.TimelineSnippetUtils
import com.zomato.ui.lib.organisms.snippets.timer.type2.TimerSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.timer.type2.TimerSnippetType2VR
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.snippets.separatornew.NitroZSeparator
import com.zomato.ui.lib.utils.GenericBottomSheetSpacingProvider
import com.zomato.ui.lib.utils.LayoutAnimationUtils
import com.zomato.ui.lib.utils.SnippetRendererUtils
import com.zomato.ui.lib.utils.rv.data.ErrorType1Data
import com.zomato.ui.lib.utils.rv.viewrenderer.AudioSnippetVR
import com.zomato.ui.lib.utils.rv.viewrenderer.EmptySnippetVR
import com.zomato.ui.lib.utils.rv.viewrenderer.FormFieldType2VR
import org.json.JSONObject
import java.io.Serializable
import java.lang.ref.WeakReference

class GenericFormBottomSheet : CommonsKitBottomSheetProviderFragment() {

    companion object Factory {
        /**
         * Packs the sheet data as a Serializable under "init_model", plus the commons-kit tag,
         * into the arguments bundle; initViewModel and onActivityCreated both read that same key,
         * so the two must stay in step.
         */
        fun newInstance(
            genericFormBottomSheetData: GenericFormBottomSheetData,
            commonsKitTag: String
        ): GenericFormBottomSheet {
            val genericFormBottomSheetFragment = GenericFormBottomSheet()

            val bundle = Bundle()
            bundle.putSerializable("init_model", genericFormBottomSheetData)
            CommonsKitBottomSheetProviderFragment.putCommonsKitTag(bundle, commonsKitTag)
            genericFormBottomSheetFragment.arguments = bundle

            return genericFormBottomSheetFragment
        }
    }

    var rvContainer: FrameLayout? = null
    lateinit var backButton: ZIconFontTextView
    lateinit var closeButton: ZIconFontTextView
    lateinit var subtitle: ZTextView
    lateinit var title: ZTextView
    lateinit var coordinatorLayout: CoordinatorLayout
    var tabSnippet: ZTabSnippetType5? = null
    var bottomStickySnippet: ConstraintLayout? = null
    var bottomStickySnippetSeparator: View? = null
    var bottomStickySnippetContainer: FrameLayout? = null
    lateinit var horizontalButtonsLl: LinearLayout
    lateinit var leftBottomButton: View
    lateinit var rightBottomButton: View
    var cartLocationSnippet: CartLocationSnippet? = null
    lateinit var container: LinearLayout
    lateinit var separator: NitroZSeparator
    lateinit var pageLoaderContainer: FrameLayout
    lateinit var audioPlayerViewModel: BaseAudioPlayerViewModel
    lateinit var audioRecordingViewModel: BaseAudioRecordingViewModel
    /**
     * Copied from the sheet data's type in onActivityCreated.
     */
    var type: String? = null
    var bottomSheetData: GenericFormBottomSheetData? = null
    var adapter: UniversalAdapter? = null
    var viewModel: GenericFormBottomSheetVM? = null
    /**
     * Set by the two bottom-button click listeners just before handleAction runs, so the
     * api_call_on_tap and submit_delivery_instructions branches blank and lock the button that was
     * actually tapped and show its loader.
     */
    var useSecondaryButton = false
    /**
     * Read only by the api-call branches: when the primary button started the call, the primary
     * loader is shown only if this is true; otherwise both loaders are hidden.
     */
    var showProgress = false
    /**
     * Replayed through the crystal action-item flow once READ_CONTACTS is granted for request code
     * 9, and cleared whenever a permission result includes READ_CONTACTS.
     */
    var pendingAction: ActionItemData? = null
    /**
     * Cancelled and stripped of listeners in onDismiss so no animation callback runs after the
     * sheet closes.
     */
    var animator: AnimatorSet? = null
    lateinit var crossButton: ZIconFontTextView
    lateinit var crossButtonContainer: FrameLayout
    lateinit var dataContainer: View
    lateinit var bottomButton: ZButton
    lateinit var bottomButton2: ZButton
    lateinit var gbsCustomErrorOverlay: GenericFormErrorView
    lateinit var gbsOverlay: BaseNitroOverlay<NitroOverlayData>
    lateinit var header: View
    lateinit var titleSubtitleContainer: LinearLayout
    lateinit var progress: ZProgressView
    lateinit var progress1: ZProgressView
    lateinit var recyclerView: RecyclerView

    /**
     * Attached to the fragment lifecycle in onCreate, removed in onDestroy, and handed to the
     * timer snippet renderer.
     */
    val lifecycleObserver = ZLifecycleObserver()
    /**
     * Both tags travel inside the ContactSelected payload sent to the form field row after a
     * contact result.
     */
    var snippetTag = ""
    var tagName = ""

    /**
     * onActivityResult treats a RESULT_OK result with this code as contact details for the first
     * FormFieldDataType2 row.
     */
    val requestCode = 1001

    /**
     * Any GenericFormEvent closes the sheet; it is subscribed in onActivityCreated and
     * unsubscribed in onDestroy.
     */
    val eventsListener: EventListener = object : EventListener {
        override fun onEventReceived(event: Event) {
            dismissIfNoActivity()
        }
    }

    /**
     * Routes the custom error view's button through the same handleAction dispatch as the bottom
     * buttons.
     */
    val errorViewInteraction: GenericFormErrorInteraction = object : GenericFormErrorInteraction {
        override fun onButtonClicked(data: ActionItemData?) {
            handleAction(data)
        }
    }

    init {
        ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_12)
        ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_0)
    }

    /**
     * Reads the sheet data from the arguments. When it has neither items nor an api URL, the sheet
     * is dismissed and the current viewModel, still unset at that point, is returned, so every
     * later viewModel?. call is skipped. Otherwise it builds a repo and a tab listener that reacts
     * only to tab clicks, and obtains the view model through a factory.
     */
    override fun initViewModel(): CommonsKitViewModel? {
        val serializable: Serializable? = arguments?.getSerializable("init_model")
        bottomSheetData = serializable as? GenericFormBottomSheetData
        if (bottomSheetData?.items == null && bottomSheetData?.apiData?.url == null) {
            dismissIfNoActivity()
            return viewModel
        }
        val repo = object : GenericFormBottomSheetRepo(commonsKitTag, requireActivity()) {}
        val listener = object : TabSnippetInteraction {
            override fun onTabLayoutScrolled(position: Int) = Unit

            override fun onTabSnippetItemClicked(
                baseTabSnippetData: BaseTabSnippet,
                item: BaseTabSnippetItem?,
                index: Int?
            ) {
                // Animates the list only on schedule pages, when the tab strip is visible and a
                // tab was already selected. Example: selected tab 1, clicked index 3 gives 1 < 3,
                // which passes true; clicked index 0 passes false, so the slide direction follows
                // the move.
                if (isScheduleFlow() &&
                    tabSnippet?.visibility == View.VISIBLE &&
                    viewModel?.selectedTabPosition != null
                ) {
                    // Slide direction depends on whether the new tab lies after the selected one
                    recyclerView.layoutAnimation = LayoutAnimationUtils.getTabSwitchAnimation(
                        (viewModel?.selectedTabPosition ?: 0) < (index ?: 0)
                    )
                    recyclerView.startLayoutAnimation()
                }
            }

            override fun onTabSnippetItemUnSelected(
                baseTabSnippetData: BaseTabSnippet,
                item: BaseTabSnippetItem?
            ) = Unit

            override fun showTooltip(tooltipData: TooltipActionData, size: Int, itemView: View?) = Unit
        }
        val factory = GenericFormBottomSheetVMImpl.Factory(repo, listener)
        // ViewModelProvider keyed to this fragment returns the same instance while the fragment's
        // store lives, so the factory only matters on first creation.
        viewModel = ViewModelProvider(this, factory)[GenericFormBottomSheetVMImpl::class.java]
        return viewModel
    }

    /**
     * Reads the pageId from the view model's data, so it returns false while viewModel is null.
     * cinema_flow counts here as well, whereas isCinemaFlow matches only that one page.
     */
    fun isScheduleFlow(): Boolean {
        return when (viewModel?.getBottomSheetData?.pageId) {
            "everyday_edit_schedule", "everyday_schedule", "cinema_flow" -> true
            else -> false
        }
    }

    /**
     * Runs after onViewCreated has bound every lateinit view. It applies colours, bails out on
     * empty data, builds the list and its decorations, registers all observers and finally starts
     * the content load.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (activity == null) {
            return
        }

        // When a saved state exists, it is read first, and the arguments are consulted when it
        // holds no sheet data.
        val bundle = savedInstanceState ?: arguments
        val serializable: Serializable? = bundle?.getSerializable("init_model")
            ?: arguments?.getSerializable("init_model")
        val bottomSheetData = serializable as? GenericFormBottomSheetData

        this.bottomSheetData = bottomSheetData
        type = bottomSheetData?.type

        // A background color hides the separator
        val bgColor = this.bottomSheetData?.bgColor
        if (bgColor != null) {
            // Both the container and the header fall back to sushi_white when there is no context
            // or the colour lookup yields null.
            container.setBackgroundColor(
                context?.let { ViewUtils2.getColorFromData(it, bgColor) }
                    ?: ResourceUtils.getColor(R.color.sushi_white)
            )
            header.setBackgroundColor(
                context?.let { ViewUtils2.getColorFromData(it, bgColor) }
                    ?: ResourceUtils.getColor(R.color.sushi_white)
            )
            separator.visibility = View.GONE
        } else {
            separator.visibility = View.VISIBLE
            header.setBackgroundColor(ResourceUtils.getColor(R.color.sushi_white))
            container.setBackgroundColor(ResourceUtils.getColor(R.color.sushi_white))
        }

        // Same empty-data guard as initViewModel; returning here means no observer is attached and
        // loadBottomSheetContent is never called.
        if (this.bottomSheetData?.items == null && this.bottomSheetData?.apiData?.url == null) {
            dismissIfNoActivity()
            com.google.android.play.core.appupdate.d_2.u_2?.logException(
                Throwable("Generic form bottom sheet opened with no data where type is ${this.bottomSheetData?.type} and header title is ${this.bottomSheetData?.header?.title?.text}")
            )
            return
        }

        // Click listeners are bound before content loads, but they read the button actions from
        // the view model at tap time, so later data still applies.
        setupClickListeners()
        closeButton.visibility = View.GONE

        // Everything in this block needs the view model. The extra renderers are merged by
        // SnippetRendererUtils with its default set, and the audio renderer gets a callback that
        // smooth-scrolls the list to a given position.
        viewModel?.let { vm ->
            val renderers = listOf(
                TimerSnippetType2VR(vm, lifecycleObserver),
                RadioButtonVRType7(vm),
                AudioSnippetVR(
                    audioRecordingViewModel,
                    audioPlayerViewModel,
                    viewLifecycleOwner,
                    GenericFormAudioSnippetInteraction(this),
                    viewModel,
                    { position: Int -> recyclerView.smoothScrollToPosition(position) }
                ),
                EmptySnippetVR()
            )
            adapter = UniversalAdapter(SnippetRendererUtils.getRenderers(vm, renderers))

            val layoutManager = object : LinearLayoutManager(context) {}
            // Lets the RecyclerView pool reuse child views when the list is detached, such as when
            // the sheet's view is torn down.
            layoutManager.recycleChildrenOnDetach = true
            recyclerView.layoutManager = layoutManager
            // The four decorations run in the order added; the insets from both spacing
            // decorations add up for each item, and the snippet and background decorations then
            // draw using those insets.
            recyclerView.addItemDecoration(
                SpacingItemDecoration(GenericFormSpacingConfigProvider(this))
            )
            recyclerView.addItemDecoration(
                SpacingItemDecoration(GenericBottomSheetSpacingProvider(adapter = adapter))
            )
            recyclerView.addItemDecoration(
                SnippetItemDecoration(GenericFormDecorationConfigProvider(this))
            )
            recyclerView.addItemDecoration(
                SnippetBackgroundDecoration(
                    GenericFormBackgroundConfigProvider(
                        adapter,
                        WeakReference(requireContext()),
                        ContextCompat.getColor(requireContext(), R.color.color_transparent)
                    )
                )
            )
            recyclerView.adapter = adapter
            LayoutAnimationUtils.applyLayoutAnimation(R.anim.layout_animation_slide_from_bottom, recyclerView)

            if (this.bottomSheetData?.showSnippetAsSections == true) {
                // Pads the list with the page-side spacing only when the sheet asks for snippets
                // shown as sections.
                ViewUtils2.setPaddingFromDimens(
                    recyclerView,
                    R.dimen.sushi_spacing_page_side,
                    R.dimen.sushi_spacing_page_side,
                    R.dimen.sushi_spacing_page_side
                )
            }
            // The cross button's callback runs handleDismiss, so tracking and the sheet's
            // dismissAction fire from it; any closing of the dialog is left to BottomSheetUtils.
            BottomSheetUtils.setUpCrossButton(
                dialog = dialog,
                container = dataContainer,
                crossButtonContainer = crossButtonContainer,
                crossButton = crossButton,
                bgColor = context?.let { ViewUtils2.getColorFromData(it, this.bottomSheetData?.bgColor) },
                onCrossButtonClickListenerCallBack = {
                    handleDismiss()
                }
            )
            tabSnippet?.setInteraction(vm)
            // Cancelling the dialog, by back press or an outside tap, takes the same handleDismiss
            // path as the cross button, so the dismiss event and dismissAction fire either way.
            dialog?.setOnCancelListener {
                handleDismiss()
            }
            EventManager.instance.subscribe(GenericFormEvent, eventsListener)
        }

        // All observers use viewLifecycleOwner, so they stop with the view and are not duplicated
        // when the view is recreated.
        viewModel?.headerDataLD?.observe(viewLifecycleOwner) { headerData: GenericFormBottomSheetData.Header? ->
            title.text = headerData?.title?.text
        }
        viewModel?.pageContent?.observe(viewLifecycleOwner) { isLoading: Boolean? ->
            pageLoaderContainer.visibility = if (isLoading == true) View.VISIBLE else View.GONE
        }
        viewModel?.overlayLiveData?.observe(viewLifecycleOwner) { overlayData: NitroOverlayData? ->
            gbsOverlay.setItem(overlayData)
        }
        // Appends to the current list rather than replacing it; a null emission is ignored, and
        // notifyDataSetChanged redraws every row.
        viewModel?.addItemsLD?.observe(viewLifecycleOwner) { items: List<UniversalRvData>? ->
            if (items != null) {
                adapter?.currentDataList?.addAll(items)
                adapter?.notifyDataSetChanged()
            }
        }
        viewModel?.customOverlayLiveData?.observe(viewLifecycleOwner) { errorData: ErrorType1Data? ->
            showCustomError(errorData)
        }
        // The overlay cross is shown only for an explicit true; null hides it.
        viewModel?.shouldShowOverlayCrossLD?.observe(viewLifecycleOwner) { show: Boolean? ->
            crossButtonContainer.visibility = if (show == true) View.VISIBLE else View.GONE
        }
        viewModel?.horizontalBottomButtons?.observe(viewLifecycleOwner) { show: Boolean? ->
            horizontalButtonsLl.visibility = if (show == true) View.VISIBLE else View.GONE
        }
        viewModel?.horizontalBottomButtonLD?.observe(viewLifecycleOwner) { buttonData: ButtonData? ->
            leftBottomButton.visibility = if (buttonData == null) View.GONE else View.VISIBLE
        }
        viewModel?.horizontalBottomButton2LD?.observe(viewLifecycleOwner) { buttonData: ButtonData? ->
            rightBottomButton.visibility = if (buttonData == null) View.GONE else View.VISIBLE
        }
        // A null button hides it and clears its text; any non-null ButtonData shows it.
        viewModel?.bottomButtonLD?.observe(viewLifecycleOwner) { buttonData: ButtonData? ->
            bottomButton.visibility = if (buttonData == null) View.GONE else View.VISIBLE
            bottomButton.text = buttonData?.text
        }
        viewModel?.bottomButton2LD?.observe(viewLifecycleOwner) { buttonData: ButtonData? ->
            bottomButton2.visibility = if (buttonData == null) View.GONE else View.VISIBLE
            bottomButton2.text = buttonData?.text
        }
        // Only an explicit true enables the primary button; null or false disables it.
        viewModel?.bottomButtonEnabledLD?.observe(viewLifecycleOwner) { enabled: Boolean? ->
            bottomButton.isEnabled = enabled == true
        }
        viewModel?.radioButtonStateChangeLD?.observe(viewLifecycleOwner) {
            adapter?.notifyDataSetChanged()
        }
        viewModel?.radioButtonType6StateChangeLD?.observe(viewLifecycleOwner) {
            adapter?.notifyDataSetChanged()
        }
        viewModel?.resolveClickAction?.observe(viewLifecycleOwner) { actionItemData: ActionItemData? ->
            handleAction(actionItemData)
        }
        viewModel?.bottomSheetTabLD?.observe(viewLifecycleOwner) { tabData: SearchTabData? ->
            tabSnippet?.visibility = if (tabData?.tabSnippet == null) View.GONE else View.VISIBLE
        }
        viewModel?.bottomStickySnippet?.observe(viewLifecycleOwner) { snippetData: BottomStickySnippetData? ->
            showBottomStickySnippet(snippetData)
        }
        viewModel?.scrollToFieldLD?.observe(viewLifecycleOwner) { position: Int? ->
            if (position != null) {
                recyclerView.smoothScrollToPosition(position)
            }
        }

        // The non-null assertion holds because the guard above returns whenever bottomSheetData is
        // null, since both of its checks are then null.
        viewModel?.loadBottomSheetContent(this.bottomSheetData!!)
    }

    /**
     * While the primary loader is visible, error data is dropped: the overlay is neither shown nor
     * hidden. Null data hides the overlay, and non-null data shows it with the fragment's error
     * interaction.
     */
    fun showCustomError(errorType1Data: ErrorType1Data?) {
        if (progress.visibility == View.VISIBLE) return

        if (errorType1Data != null) {
            gbsCustomErrorOverlay.visibility = View.VISIBLE
            gbsCustomErrorOverlay.setData(errorType1Data, errorViewInteraction)
        } else {
            gbsCustomErrorOverlay.visibility = View.GONE
        }
    }

    /**
     * The fragment's view must sit inside a parent that carries a BottomSheetBehavior, or
     * BottomSheetBehavior.from throws. A "fixed" sheet is expanded and skips the collapsed state;
     * every other type keeps its state and gets only the peek height.
     */
    fun setupBottomSheetBehavior(view: View, peekHeight: Int) {
        val bottomSheetBehavior = BottomSheetBehavior.from(view.parent as View)
        bottomSheetBehavior.peekHeight = peekHeight

        if (getSheetType() == "fixed") {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            bottomSheetBehavior.skipCollapsed = true
        }
    }

    /**
     * Fades the sticky-snippet container over 300 ms: the expanded state runs the alpha from 0 to
     * 1, and any other state runs it from 1 to 0.
     */
    fun animateStateChange(state: Int) {
        val anim = if (state == BottomSheetBehavior.STATE_EXPANDED) {
            ValueAnimator.ofFloat(0f, 1f)
        } else {
            ValueAnimator.ofFloat(1f, 0f)
        }
        anim?.apply {
            duration = 300
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener {
                bottomStickySnippetContainer?.alpha = it.animatedValue as Float
            }
        }
        anim?.start()
    }

    /**
     * The location comes from the hosting context, which must implement SheetHost. The container
     * is made visible first and then hidden again unless both the location data and
     * cartLocationSnippet exist. Example: non-null data whose host returns null ends GONE.
     */
    fun showBottomStickySnippet(snippetData: BottomStickySnippetData?) {
        var isShown = false
        if (snippetData != null) {
            val cartLocationData = (context as? SheetHost)?.getCartLocation(snippetData)
            bottomStickySnippetContainer?.visibility = View.VISIBLE
            if (cartLocationData != null) {
                cartLocationSnippet?.let {
                    it.setData(cartLocationData)
                    isShown = true
                }
            }
        }
        if (!isShown) {
            bottomStickySnippetContainer?.visibility = View.GONE
        }
    }

    /**
     * Collects every ZRadioButton7Data row and passes it to the view model, but only when the view
     * model is the concrete Impl.
     */
    fun refreshRadioButtons() {
        adapter?.currentDataList?.let { list ->
            val zRadioData7s = list.filterIsInstanceTo(ArrayList<ZRadioButton7Data>())
            (viewModel as? GenericFormBottomSheetVMImpl)?.handleRadio7ButtonState(zRadioData7s)
        }
    }

    /**
     * Selection rules depend on the pageId; any other page ignores the call.
     */
    fun onItemSelected(data: Any?) {
        when (viewModel?.getBottomSheetData?.pageId) {
            "everyday_schedule" -> {
                // Inactive items and the already selected item are ignored, so a repeated tap does
                // no work.
                if (data is SelectableItem) {
                    if (data.isInactive != true && data.isSelected != true) {
                        val selectableItems = adapter?.currentDataList?.filterIsInstance<SelectableItem>()
                        var currentlySelectedPosition = -1
                        var clickedItemPosition = -1

                        // A single pass records the old selection's index, selects only the item
                        // whose id matches, and clears the selection of its inner type-25
                        // snippets. Indices count within selectableItems only, so the scroll looks
                        // the item up in the adapter by identity. Example: adapter [header, A, B]
                        // gives B index 1 here but adapter index 2.
                        selectableItems?.forEachIndexed { index, item ->
                            if (item.isSelected == true) {
                                currentlySelectedPosition = index
                            }
                            item.isSelected = item.id == data.id
                            if (item.isSelected == true) {
                                clickedItemPosition = index
                                (item as? SnippetContainer)?.snippets?.forEach { snippetData ->
                                    (snippetData as? ZV3ImageTextSnippetDataType25)?.isSelected = false
                                }
                                // Posted 10 ms later, so the scroll runs after the current
                                // selection pass.
                                recyclerView.postDelayed({
                                    recyclerView.smoothScrollToPosition(
                                        adapter?.currentDataList?.indexOfFirst { it === item } ?: index
                                    )
                                }, 10)
                            }
                            // The tab id comes from the strip's selected position and is null when
                            // that position is out of range, because getOrNull handles -1 or
                            // overflow. The view model stores it with the newly selected item's
                            // id.
                            val tabSnippetData =
                                viewModel?.bottomSheetTabLD?.value?.tabSnippet?.snippetData as? TabSnippetType5Data
                            if (item.isSelected == true) {
                                viewModel?.setSelectedTabInfo(
                                    TabSelectedInfo(
                                        tabSnippetData?.items?.let {
                                            CommonUtils.getOrNull(tabSnippet?.selectedTabPosition ?: -1, it)
                                        }?.id,
                                        item.id
                                    )
                                )
                            }
                        }
                        // Redraws only when the selection moved. With no prior selection the old
                        // index stays -1, so any first click redraws.
                        recyclerView.post {
                            if (clickedItemPosition != currentlySelectedPosition) {
                                adapter?.notifyDataSetChanged()
                            }
                        }
                        // Radio type 7 state is recomputed after every selection change on this
                        // page.
                        refreshRadioButtons()
                    }
                } else {
                    // A tap that is not a SelectableItem resolves the payload of the first active,
                    // selected inner snippet of the first selected container. If no container or
                    // snippet is selected, or the payload is not an ActionItemData,
                    // resolveActionItem receives null and does nothing.
                    val selectedContainer = adapter?.currentDataList
                        ?.filter { it is ToggleableData || it is Selectable }
                        ?.firstOrNull {
                            (it as? ToggleableData)?.isSelected == true || (it as? Selectable)?.isSelected == true
                        }
                    val selectedSnippet = (selectedContainer as? SnippetContainer)?.snippets
                        ?.filter { it is SelectableItem }
                        ?.firstOrNull {
                            (it as? SelectableItem)?.isSelected == true && (it as? SelectableItem)?.isInactive != true
                        }
                    val payload = (selectedSnippet as? PayloadHolder)?.payload
                    resolveActionItem(payload as? ActionItemData)
                }
            }

            "everyday_edit_schedule", "cinema_flow" -> {
                if (data is SelectableItem) {
                    if (data.isInactive != true && data.isSelected != true) {
                        // On these pages the selectable items live inside the first
                        // HorizontalRvData row, not in the adapter list itself.
                        val horizontalListItem = adapter?.currentDataList?.firstOrNull {
                            it is HorizontalRvData
                        } as? HorizontalRvData

                        val items = horizontalListItem?.horizontalListItems?.filterIsInstance<SelectableItem>()
                        var selectedId = -1
                        var clickedId = -1

                        items?.forEachIndexed { index, item ->
                            if (item.isSelected == true) {
                                selectedId = index
                            }
                            item.isSelected = item.id == data.id
                            if (item.isSelected == true) {
                                // Non-cinema pages route the bottom button to the selected item's action
                                if (!isCinemaFlow()) {
                                    viewModel?.getBottomSheetData?.bottomButton?.clickAction =
                                        (item as? PayloadHolder)?.payload as? ActionItemData
                                }
                                clickedId = index
                            }
                        }
                        // Cinema pages re-run the form-field-type-2 interaction for every such row
                        // so the view model re-evaluates the form; the other pages just enable the
                        // bottom button.
                        if (isCinemaFlow()) {
                            adapter?.currentDataList?.filterIsInstance<FormFieldDataType2>()?.forEach {
                                viewModel?.onFormFieldType2SnippetInteracted(it, null, null)
                            }
                        } else {
                            viewModel?.updateButtonState(true)
                        }
                        recyclerView.post {
                            if (clickedId != selectedId) {
                                adapter?.notifyDataSetChanged()
                            }
                        }
                    }
                } else if (data is ActionItemData) {
                    handleAction(data)
                }
            }
        }
    }

    /**
     * Dismisses only when the activity is valid; with a missing or finishing activity the call
     * does nothing.
     */
    fun dismissIfNoActivity() {
        if (!CommonUtils.isActivityInvalid(activity)) {
            dismiss()
        }
    }

    /**
     * Tracks a page_dismiss event for the view model's data when a tracking plugin is available.
     * An api_call_on_tap dismissAction runs its API call directly, without an error sheet; any
     * other dismissAction goes through handleAction. This method does not close the sheet itself.
     */
    fun handleDismiss() {
        viewModel?.getBottomSheetData?.let { getBottomSheetData ->
            com.google.android.play.core.appupdate.d_2.u_2?.getTrackingPlugin()?.let { plugin ->
                TrackingPlugin.trackPageEvent(plugin, getBottomSheetData, "page_dismiss")
            }
        }

        val dismissAction = bottomSheetData?.dismissAction
        if (dismissAction != null) {
            if (dismissAction.actionType == "api_call_on_tap") {
                ClickActionApiOnTapExecutionHelper.executeApiCall(
                    commonsKitTag,
                    dismissAction.actionData as? ApiCallActionData,
                    weakActivity = WeakReference(activity),
                    shouldShowErrorSheet = false
                )
            } else {
                handleAction(dismissAction)
            }
        }
    }

    /**
     * Dispatches on actionType. A null action or null type falls to the else branch, where
     * resolveActionItem ignores a null action.
     */
    fun handleAction(actionItemData: ActionItemData?) {
        when (actionItemData?.actionType) {
            "show_custom_error_state" -> {
                (actionItemData.actionData as? ErrorType1Data)?.also {
                    showCustomError(it)
                }
            }
            "open_generic_form_bottom_sheet" -> {
                // Links the new form to the current one as its parent, unless it already has one,
                // then loads it into this same sheet, so buildFormJson later includes both pages.
                val data = actionItemData.actionData as? GenericFormBottomSheetData
                data?.run {
                    if (parentData == null) {
                        parentData = viewModel?.getBottomSheetData
                    }
                    viewModel?.loadBottomSheetContent(this)
                }
            }
            "submit_delivery_instructions" -> {
                // Without sheet data the call is dropped before any button changes.
                val getBottomSheetData = viewModel?.getBottomSheetData ?: return
                val oldText: CharSequence
                // Blanks the tapped button and removes its listener so it cannot fire again
                // mid-call; its old text goes to GenericFormApiCallListener.
                if (useSecondaryButton) {
                    oldText = bottomButton2.text
                    bottomButton2.text = ""
                    bottomButton2.setOnClickListener(null)
                } else {
                    oldText = bottomButton.text
                    bottomButton.text = ""
                    bottomButton.setOnClickListener(null)
                }
                // Loader choice: the secondary button shows progress1; the primary button shows
                // progress only when showProgress is true; otherwise both loaders are hidden.
                if (useSecondaryButton) {
                    progress1.visibility = View.VISIBLE
                } else if (showProgress) {
                    progress.visibility = View.VISIBLE
                } else {
                    progress.visibility = View.GONE
                    progress1.visibility = View.GONE
                }
                val apiCallActionData = actionItemData.actionData as? ApiCallActionData
                // Merges the first instruction_snippet_type_4 item's post params into the action's
                // postBody, with the snippet's values winning on shared keys. Example: body
                // {"a":1,"b":2} and params {"b":3} give {"a":1,"b":3}. The type match is
                // case-sensitive.
                apiCallActionData?.let { apiData ->
                    val deliveryInstructionData = getBottomSheetData.items?.firstOrNull {
                        it.type.equals("instruction_snippet_type_4", false)
                    }
                    deliveryInstructionData?.let {
                        val postParams = TimelineSnippetUtils.parseJsonToMap(apiData.postBody)
                        postParams.putAll(
                            TimelineSnippetUtils.parseJsonToMap(
                                (it.snippetData as? InstructionsV4Data)?.deliveryInstructionPostParams
                            )
                        )
                        apiData.postBody = JSONObject(postParams).toString()
                    }
                    ClickActionApiOnTapExecutionHelper.executeApiCall(
                        commonsKitTag,
                        apiData,
                        GenericFormApiCallListener(this, apiData, oldText)
                    )
                }
            }
            "dismiss_page" -> {
                // The sheet is dismissed first, and then the nested success action is resolved as
                // a refresh action. Only the generic-cart refresh does work here.
                dismissIfNoActivity()
                val successAction = actionItemData.actionData as? ActionItemData
                successAction?.run {
                    CommonsKitInitializer.communicator.resolveRefreshAction(this, object : RefreshActionListener {
                        override fun refreshCartPage(data: CartRefreshPageData?) {
                        }

                        override fun refreshCurrentPage() {
                        }

                        override fun refreshZomatoPayCart(data: ZomatoPayRefreshCartActionData?) {
                        }

                        override fun refreshProfile(data: RefreshProfileData?) {
                        }

                        override fun refreshGenericCart(data: RefreshGenericCartData?) {
                            data?.apply {
                                // The form value is the whole form chain as JSON; when the view
                                // model has no sheet data, jsonObject is null and the value
                                // becomes the string "null".
                                val jsonObject =
                                    viewModel?.getBottomSheetData?.let { buildFormJson(it) }
                                setFormValue(jsonObject.toString())
                            }
                            // The event is posted even when the refresh data is null.
                            EventManager.instance.post(Event(RefreshGenericCartEvent, data))
                        }

                        override fun genericRefresh(data: GenericRefreshData?) {
                        }

                        override fun refreshTrBookingPage(data: RefreshTrBookingPageActionData?) {
                        }

                        override fun refreshOrpPage(data: ORPRefreshPageData?) {
                        }

                        override fun refreshGenericBottomSheet(data: GenericBottomSheetData?) {
                        }

                        override fun refreshMenuPage(data: MenuRefreshPageData?) {
                        }

                        override fun refreshParentPage() {
                        }

                        override fun refreshSearch(data: SearchRefreshData?) {
                        }
                    })
                }
            }
            "remove_snippets" -> {
                // Matches are collected first and removed afterwards, so the adapter list is not
                // changed while it is being iterated.
                val data = actionItemData.actionData as? RemoveSnippetItemActionData
                data?.snippetIds?.let { ids ->
                    val list = adapter?.currentDataList
                    val toRemove = ArrayList<UniversalRvData>()
                    ids.forEach { snippetId ->
                        list?.forEach {
                            if (snippetId == (it as? Identifiable)?.id) {
                                toRemove.add(it)
                            }
                        }
                    }
                    for (item in toRemove) {
                        adapter?.removeItem(item)
                    }
                }
            }
            "custom_alert" -> {
                val alertData = actionItemData.actionData as? AlertData
                if (alertData != null) {
                    // Only an AlertData payload opens a popup; any other payload is ignored.
                    BaseAlertPopupUtils.showAlertPopup(commonsKitTag, context, activity, alertData, null)
                }
            }
            "dismiss" -> {
                // The sheet is dismissed, and then the success action, if any, runs through
                // handleAction again, so it may be any of these types.
                val dismissActionData = actionItemData.actionData as? DismissActionData
                dismissIfNoActivity()
                dismissActionData?.successAction?.let {
                    handleAction(it)
                }
            }
            "api_call_on_tap" -> {
                // Same button and loader handling as submit_delivery_instructions. The request
                // carries the form as {"feedbacks": {...}} plus a "location" member when a last
                // location is known, placed in customData rather than postBody.
                val getBottomSheetData = viewModel?.getBottomSheetData ?: return
                val oldText: CharSequence
                if (useSecondaryButton) {
                    oldText = bottomButton2.text
                    bottomButton2.text = ""
                    bottomButton2.setOnClickListener(null)
                } else {
                    oldText = bottomButton.text
                    bottomButton.text = ""
                    bottomButton.setOnClickListener(null)
                }
                if (useSecondaryButton) {
                    progress1.visibility = View.VISIBLE
                } else if (showProgress) {
                    progress.visibility = View.VISIBLE
                } else {
                    progress.visibility = View.GONE
                    progress1.visibility = View.GONE
                }
                val mainJson = buildFormJson(getBottomSheetData)

                (actionItemData.actionData as? ApiCallActionData)?.also { apiData ->
                    val bodyJson = JsonObject().apply {
                        add("feedbacks", mainJson)
                    }
                    LocationKit.getLastLocation()?.also {
                        bodyJson.add("location", getGson().toJsonTree(it))
                    }
                    apiData.customData = bodyJson.toString()
                    ClickActionApiOnTapExecutionHelper.executeApiCall(
                        commonsKitTag,
                        apiData,
                        GenericFormApiCallListener(this, apiData, oldText)
                    )
                }
            }
            else -> {
                // Any other action type goes to the shared click-action resolver, and only while
                // the activity is alive.
                resolveActionItem(actionItemData)
            }
        }
    }

    /**
     * Handles three request codes: contact results, code 111 for the sticky snippet, and
     * country-code selection. Each UI branch first checks that the fragment is added and the
     * activity is still alive.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
            val fragmentActivity = if (isAdded) activity else null
            if (fragmentActivity != null && !fragmentActivity.isFinishing && !fragmentActivity.isDestroyed) {
                val pair = ContactPickerUtils.getContactDetails(data, WeakReference(fragmentActivity))
                // Both strings of the contact pair must be non-empty. The payload goes to the
                // first FormFieldDataType2 row, or to position 0 when there is no adapter.
                if (pair.first.isNotEmpty() && pair.second.isNotEmpty()) {
                    val index = adapter?.currentDataList?.indexOfFirst {
                        it is FormFieldDataType2
                    }
                    adapter?.notifyItemChanged(
                        index ?: 0,
                        FormFieldType2VR.Payload.ContactSelected(pair, tagName, snippetTag)
                    )
                }
            }
        } else if (requestCode == 111) {
            val fragmentActivity = if (isAdded) activity else null
            if (fragmentActivity != null && !fragmentActivity.isFinishing && !fragmentActivity.isDestroyed) {
                // The sticky container fades back in whatever the result code is; the snippet
                // itself is re-shown only on RESULT_OK and only if the view model still holds one.
                animateStateChange(BottomSheetBehavior.STATE_EXPANDED)
            }
            viewModel?.bottomStickySnippet?.value?.let {
                if (resultCode == Activity.RESULT_OK) {
                    showBottomStickySnippet(it)
                }
            }
        } else if (requestCode == SelectCountryCodeActionData.REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            val selectCountryCodeActionResultData = data?.extras?.run {
                getSerializable(SelectCountryCodeActionData.RESULT_FORM_VALUE) as? SelectCountryCodeActionResultData
            }
            selectCountryCodeActionResultData?.countryId
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Style 0 is DialogFragment.STYLE_NORMAL, paired with the EditTextBottomSheet theme.
        setStyle(0, R.style.EditTextBottomSheet)
        lifecycleObserver.attachTo(lifecycle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with AppTheme so the layout's views resolve that theme's attributes whatever
        // the activity's theme is.
        val view = View.inflate(
            ContextThemeWrapper(activity, R.style.AppTheme),
            R.layout.layout_generic_form_bottomsheet,
            parent
        )
        ViewUtils2.setTopRoundedCorners(ResourceUtils.getDimension(R.dimen.sushi_spacing_base), 0, view)
        // When the dialog shows, its design_bottom_sheet frame is forced to expanded, so every
        // sheet opens fully regardless of its peek height.
        dialog?.setOnShowListener { dialogInterface ->
            val bottomSheet = (dialogInterface as? BottomSheetDialog)
                ?.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            bottomSheet?.let {
                BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return view
    }

    /**
     * Each bottom button sets useSecondaryButton before dispatching, and reads its click action
     * from the view model at tap time. The back button only dismisses, skipping handleDismiss's
     * tracking and dismissAction.
     */
    fun setupClickListeners() {
        backButton.setOnClickListener {
            dismissIfNoActivity()
        }
        bottomButton.setOnClickListener {
            useSecondaryButton = false
            handleAction(viewModel?.getBottomSheetData?.bottomButton?.clickAction)
        }
        bottomButton2.setOnClickListener {
            useSecondaryButton = true
            handleAction(viewModel?.getBottomSheetData?.bottomButton2?.clickAction)
        }
    }

    /**
     * Removes the lifecycle observer and the event subscription added earlier, and tells a
     * SheetHost context that the sheet is gone.
     */
    override fun onDestroy() {
        lifecycle.removeObserver(lifecycleObserver)
        EventManager.instance.unsubscribe(GenericFormEvent, eventsListener)
        (context as? SheetHost)?.onSheetDestroyed()

        super.onDestroy()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        animator?.cancel()
        animator?.removeAllListeners()
    }

    // Implemented by the host to supply the cart location for the bottom sticky snippet
    interface SheetHost {
        fun onSheetDestroyed()
        fun getCartLocation(data: BottomStickySnippetData): CartLocationData?
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // indexOfFirst gives -1 when READ_CONTACTS was not part of the request; pendingAction is
        // then left untouched.
        val contactPermissionIndex = permissions.indexOfFirst {
            it == Manifest.permission.READ_CONTACTS
        }

        if (contactPermissionIndex != Int.MIN_VALUE &&
            contactPermissionIndex != -1
        ) {
            // A grant result of 0 is the platform's PERMISSION_GRANTED value. pendingAction
            // replays only for request code 9 and only while the activity is alive.
            if (requestCode == 9 && grantResults[contactPermissionIndex] == 0) {
                val fragmentActivity = if (isAdded) activity else null
                if (fragmentActivity != null && !fragmentActivity.isFinishing && !fragmentActivity.isDestroyed) {
                    handleClickAction(pendingAction, FLOW_TYPE.FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER, null)
                }
            }
            pendingAction = null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Views under dataContainer are looked up from it; the cross button, tab strip, sticky
        // snippet and bottom button row are looked up from the root view.
        view.findViewById<ConstraintLayout>(R.id.root)?.elevation =
            ResourceUtils.getDimension(R.dimen.sushi_spacing_pico)

        crossButton = view.findViewById(R.id.crossButton)
        crossButtonContainer = view.findViewById(R.id.crossButtonContainer)
        dataContainer = view.findViewById(R.id.dataContainer)
        bottomButton = dataContainer.findViewById(R.id.bottom_button)
        titleSubtitleContainer = dataContainer.findViewById(R.id.titleSubtitleContainer)
        bottomButton2 = dataContainer.findViewById(R.id.bottom_button2)
        gbsCustomErrorOverlay = dataContainer.findViewById(R.id.gbs_custom_error_overlay)
        gbsOverlay = dataContainer.findViewById(R.id.gbs_overlay)
        header = dataContainer.findViewById(R.id.header)
        progress = dataContainer.findViewById(R.id.progress)
        recyclerView = dataContainer.findViewById(R.id.recycler_view)
        rvContainer = dataContainer.findViewById(R.id.rv_container)
        backButton = header.findViewById(R.id.backButton)
        closeButton = header.findViewById(R.id.closeButton)
        subtitle = header.findViewById(R.id.subtitle)
        title = header.findViewById(R.id.title)
        progress1 = dataContainer.findViewById(R.id.progress_1)
        coordinatorLayout = view.findViewById(R.id.bts_coordinator)
        container = dataContainer.findViewById(R.id.container)
        separator = dataContainer.findViewById(R.id.separator)
        pageLoaderContainer = dataContainer.findViewById(R.id.page_loader_container)
        tabSnippet = view.findViewById(R.id.tabType5)
        bottomStickySnippet = view.findViewById(R.id.bottom_sticky_snippet)
        bottomStickySnippetSeparator = view.findViewById(R.id.bottom_sticky_snippet_separator)
        bottomStickySnippetContainer = view.findViewById(R.id.bottom_sticky_snippet_container)
        horizontalButtonsLl = view.findViewById(R.id.horizontal_buttons_ll)
        leftBottomButton = view.findViewById(R.id.left_bottom_button)
        rightBottomButton = view.findViewById(R.id.right_bottom_button)

        // Peak height example: a 2000 px screen gives 1760 for a "fixed" sheet and 1600 otherwise.
        this.view?.let { setupBottomSheetBehavior(it, getPeekHeight()) }

        // Both audio view models are scoped to this fragment. The recording model gets the
        // external cache path, which is null when there is no context or no external cache, and an
        // API service.
        audioPlayerViewModel = ViewModelProvider(this)[AudioPlayerViewModel::class.java]
        val filesDir = context?.externalCacheDir?.absolutePath
        val audioRecordingViewModelFactory = AudioRecordingViewModel.Factory(
            filesDir,
            RetrofitHelper.createService(CommonsApiService::class.java, "Zomato")
        )

        audioRecordingViewModel =
            ViewModelProvider(this, audioRecordingViewModelFactory)[AudioRecordingViewModel::class.java]

        // Consumes taps so they don't reach the content below the loader
        pageLoaderContainer.setOnClickListener { }
    }

    fun resolveActionItem(actionItemData: ActionItemData?) {
        // The action must be non-null and the fragment added to a live activity; otherwise the
        // call is dropped silently.
        val fragmentActivity = if (isAdded) activity else null
        if (fragmentActivity != null && !fragmentActivity.isFinishing && !fragmentActivity.isDestroyed &&
            actionItemData != null
        ) {
            handleClickAction(actionItemData, FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER, null)
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Any fragment tagged with the literal "GenericFormBottomSheet" is removed in the same
        // transaction before this one is added under the caller's tag. commitAllowingStateLoss
        // lets the show go through even after state was saved.
        val ft = manager.beginTransaction()
        val prev = manager.findFragmentByTag("GenericFormBottomSheet")
        if (prev != null) {
            ft.remove(prev)
        }
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
    }

    fun getSheetType(): String? {
        // Prefers the view model's data and falls back to the arguments' data, so the type is
        // known before the view model exists.
        return viewModel?.getBottomSheetData?.type ?: bottomSheetData?.type
    }

    fun buildFormJson(bottomSheetData: GenericFormBottomSheetData?): JsonObject {
        var data: GenericFormBottomSheetData? = bottomSheetData
        val mainJson = JsonObject()
        // Walks from this page up the parentData chain. Each page's values go into its own object
        // under its pageId, and a page without a pageId is dropped. Example: child "c" with parent
        // "p" gives {"c":{...},"p":{...}}.
        while (data != null) {
            val formJson = JsonObject()
            val list = ArrayList<SnippetResponseData>()
            data.items?.let { list.addAll(it) }
            // The view model's additional data is appended to the items of every page in the
            // chain, not only the first.
            viewModel?.getBottomSheetAdditionalData?.let { list.addAll(it) }

            for (snippetResponseData in list) {
                var id: String? = null
                var inputData: Identifiable? = null
                // Timer and form-field type 2 and 3 snippets write to formJson directly and leave
                // id null, so the continue below skips them. FormFieldData and item lists set id
                // and inputData for the second pass.
                when (snippetResponseData.snippetData) {
                    is FormFieldData -> {
                        val formFieldData = snippetResponseData.snippetData as? FormFieldData
                        inputData = formFieldData
                        id = formFieldData?.id
                    }

                    is SnippetItemListResponse -> {
                        val response = snippetResponseData.snippetData as? SnippetItemListResponse
                        // Picks the list item whose id matches the selection on screen, tried in
                        // order: the first selected ZRadioButtonData, then ZRadioButton6Data, then
                        // a selected pill in any pill row, where the last such row wins. Cinema
                        // pages override all of that with the selected type-25 item.
                        inputData = response?.itemList?.filterIsInstance<Identifiable>()?.firstOrNull { item ->
                            val adapterItems = adapter?.currentDataList
                            var selectedId: String? = adapterItems?.filterIsInstance<ZRadioButtonData>()
                                ?.firstOrNull { it.isSelected }?.radioButtonData?.id
                            if (selectedId == null) {
                                selectedId = adapterItems?.filterIsInstance<ZRadioButton6Data>()
                                    ?.firstOrNull { it.isSelected }?.id
                            }
                            if (selectedId == null && adapterItems != null) {
                                for (adapterItem in adapterItems) {
                                    if (adapterItem is HorizontalRvData &&
                                        adapterItem is HorizontalListItemsProvider &&
                                        CommonUtils.getOrNull(
                                            0,
                                            (adapterItem as HorizontalListItemsProvider).horizontalListItems
                                        ) is PillSnippetType1Data
                                    ) {
                                        val selectedPill = (adapterItem as HorizontalRvData).horizontalListItems
                                            ?.firstOrNull { (it as? PillSnippetType1Data)?.isSelected == true }
                                        if (selectedPill != null) {
                                            selectedId = (selectedPill as PillSnippetType1Data).id
                                        }
                                    }
                                }
                            }
                            if (isCinemaFlow()) {
                                selectedId = (adapterItems?.firstOrNull { it is HorizontalRvData } as? HorizontalRvData)
                                    ?.horizontalListItems
                                    ?.filterIsInstance<ZV3ImageTextSnippetDataType25>()
                                    ?.firstOrNull { it.isSelected == true }?.id
                            }
                            item.id == selectedId
                        }
                        id = inputData?.id
                    }

                    is TimerSnippetDataType2 -> {
                        val timerSnippetData =
                            adapter?.currentDataList?.filterIsInstance<TimerSnippetDataType2>()?.getOrNull(0)
                        // Uses the first timer in the adapter, not this response's data, and
                        // parses its title text as an Int; with no timer the property is written
                        // as null.
                        formJson.addProperty(
                            "remaining_seconds",
                            timerSnippetData?.timerData?.title?.text?.toInt()
                        )
                    }

                    is FormFieldDataType2 -> {
                        val formFieldDataType2 = snippetResponseData.snippetData as? FormFieldDataType2
                        // The value is a JSON string, not a nested object, keyed by the field's id
                        // or by "no_id".
                        val key = formFieldDataType2?.id ?: "no_id"
                        val json = formFieldDataType2?.jsonObject
                        formJson.addProperty(
                            key,
                            BaseGsonParser.toJson(json, CommonsKitGsonRegistry.getGsonParser(commonsKitTag))
                        )
                    }

                    is FormFieldDataType3 -> {
                        val formFieldDataType3 = snippetResponseData.snippetData as? FormFieldDataType3

                        // Only sub-fields with an id and non-null text are included; the map is
                        // likewise stored as a JSON string.
                        val map: HashMap<String, String> = HashMap()
                        formFieldDataType3?.inputFields?.forEach { field ->
                            val textFieldData = field.formFieldData as? TextFieldData
                            if (field.id != null && textFieldData?.text?.text != null) {
                                map[field.id!!] = textFieldData.text!!.text!!
                            }
                        }
                        val key = formFieldDataType3?.id ?: "no_id"
                        formJson.addProperty(
                            key,
                            BaseGsonParser.toJson(map, CommonsKitGsonRegistry.getGsonParser(commonsKitTag))
                        )
                    }
                }

                // Snippets that produced no id add nothing in the second pass.
                val resolvedId = id ?: continue
                // Pill, radio and radio-6 selections all share the "selected_id" key, so a later
                // one on the same page overwrites an earlier one. A checkbox stores a boolean,
                // text fields store "" when empty, and a type-25 item is keyed by its response's
                // id.
                when (inputData) {
                    is PillSnippetType1Data -> {
                        formJson.addProperty("selected_id", resolvedId)
                    }

                    is CheckBoxModel -> {
                        formJson.addProperty(resolvedId, inputData.isChecked)
                    }

                    is TextFieldType2Data -> {
                        val text: String = inputData.text?.text ?: ""
                        formJson.addProperty(resolvedId, text)
                    }

                    is RadioButtonData -> {
                        formJson.addProperty("selected_id", resolvedId)
                    }

                    is RadioButton6Data -> {
                        formJson.addProperty("selected_id", resolvedId)
                    }

                    is TextFieldData -> {
                        val text: String = inputData.text?.text ?: ""
                        formJson.addProperty(resolvedId, text)
                    }

                    is ZV3ImageTextSnippetDataType25 -> {
                        formJson.addProperty(snippetResponseData.id, resolvedId)
                    }
                }
            }
            data.pageId?.let { mainJson.add(it, formJson) }
            data = data.parentData
        }
        return mainJson
    }

    fun getPeekHeight(): Int {
        // Example: a 2000 px screen gives 1760 px for a "fixed" sheet and 1600 px otherwise; toInt
        // truncates any fraction.
        val ratio = if (getSheetType() == "fixed") 0.88 else 0.8
        return (ViewUtils2.getScreenHeight() * ratio).toInt()
    }

    /**
     * Matches only cinema_flow, unlike isScheduleFlow, and returns false while viewModel is null.
     */
    fun isCinemaFlow() = (viewModel?.getBottomSheetData?.pageId == "cinema_flow")

    /** The row of the two bottom buttons, under the name the sheet's observers use. */
    val horizontalButtonsLinearLayout: LinearLayout
        get() = horizontalButtonsLl

    /** The height (px) of what stands at the sheet's bottom: the button row and the bottom button, when shown. */
    fun getBottomContainerHeight(): Int {
        // Hidden views add nothing even if they still report a height. Example: a visible 120 px
        // row and a visible 150 px button give 270.
        var height = 0
        if (horizontalButtonsLl.visibility == View.VISIBLE) height += horizontalButtonsLl.height
        if (bottomButton.visibility == View.VISIBLE) height += bottomButton.height
        return height
    }

    /** The list keeps [bottomHeight] px free at its end, so the bottom buttons cover none of it; [rootView] is the sheet's view. */
    fun updateContentPadding(rootView: View, bottomHeight: Int) {
        // Falls back to recyclerView itself when rootView has no view with its id. Left, top and
        // right padding are kept, and only the bottom padding changes.
        val list = rootView.findViewById<View>(recyclerView.id) ?: recyclerView
        list.setPadding(list.paddingLeft, list.paddingTop, list.paddingRight, bottomHeight)
    }
}
