/*
 * Drives a bottom-sheet fragment that shows a menu item's customisations in a RecyclerView, with a
 * pinned header, favourite and share controls, and a bottom bar holding an add button and a
 * quantity stepper. Setup runs in lifecycle order: onAttach reads the CustomizationHelperData
 * argument and lets the subclass inject dependencies and build the view model, onCreateView binds
 * every view, and onActivityCreated builds the adapter, bottom bar and LiveData observers before
 * asking the view model to initialise. From then on the view model pushes lists, quantities,
 * errors and events through observers, and onMenuItemsChanged swaps each list into the adapter and
 * rebuilds the pinned header. User taps flow back to the view model. Share taps show a spinner
 * that resetShareState clears, and dismissal records whether the view model should be reset and
 * reports it in onDismiss.
 */
package com.library.zomato.ordering.menucart.views

import android.animation.ObjectAnimator
import android.content.Context
import android.content.DialogInterface
import android.graphics.Outline
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.application.zomato.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.library.zomato.commonskit.sharedpref.ZBasePreferencesManager
import com.library.zomato.jumbo2.tables.JumboEvent
import com.library.zomato.ordering.data.CustomisationBottomSheetColorConfig
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.data.social.SocialButtonData
import com.library.zomato.ordering.menucart.helpers.MenuCartHelper
import com.library.zomato.ordering.menucart.helpers.MenuCartUIHelper
import com.library.zomato.ordering.menucart.models.CustomizationType
import com.library.zomato.ordering.menucart.models.OrderType
import com.library.zomato.ordering.menucart.rv.data.SharePayload
import com.library.zomato.ordering.menucart.rv.data.ToggleState
import com.library.zomato.ordering.menucart.rv.data.customisation.DiningPackagesHeaderCustomisationData
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationGroupTemplate1Data
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationGroupTemplateWithImage1Data
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationHeaderData
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationSectionData
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationSmallHeaderData
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationTabRvData
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationsCarouselData
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomizationGroupTemplateWithImageV2Data
import com.library.zomato.ordering.menucart.rv.viewholders.CustomisationHeaderVH
import com.library.zomato.ordering.menucart.rv.viewholders.ItemInfoVH
import com.library.zomato.ordering.menucart.rv.viewholders.MenuCustomisationCarouselVH
import com.library.zomato.ordering.menucart.tracking.MenuTrackingImpl
import com.library.zomato.ordering.menucart.viewmodels.MenuCustomisationViewModel
import com.library.zomato.ordering.menucart.viewmodels.MenuCustomisationViewModelInterface
import com.library.zomato.ordering.utils.CustomizationSheetDismissed
import com.library.zomato.ordering.utils.CustomizationSheetOpened
import com.library.zomato.ordering.utils.OrderingClickActionHandler
import com.zomato.android.zcommons.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.nocontentview.NoContentView
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.utils.ShineUtils
import com.zomato.commons.events.Event
import com.zomato.commons.events.EventBus
import com.zomato.commons.helpers.KeyboardUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.dining.utils.LifecycleEventNotifierImpl
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.sticky.StickyHeadContainer
import com.zomato.ui.android.sticky.StickyItemDecoration
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.progress.progressView.ZProgressView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionListener
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.ZStepper
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.atomiclib.utils.getColorInt
import com.zomato.ui.atomiclib.utils.getDimen
import com.zomato.ui.atomiclib.utils.getSafely
import com.zomato.ui.atomiclib.utils.restoreTouchFeedback
import com.zomato.ui.atomiclib.utils.runAfterLayout
import com.zomato.ui.atomiclib.utils.safeGetColorInt
import com.zomato.ui.atomiclib.utils.setBackgroundColorWithAnimateColor
import com.zomato.ui.atomiclib.utils.setIconFontData
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setMargins
import com.zomato.ui.atomiclib.utils.setRoundedCornersColorData
import com.zomato.ui.atomiclib.utils.setSingleColor
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.setZTextData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRenderer
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.lib.data.interfaces.LifecycleEventNotifier
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.snippets.icontext.ZIconWithLottie
import com.zomato.ui.lib.snippets.separatornew.NitroZSeparator

import okhttp3.Request

/**
 * Abstract base for the customisation sheet: subclasses supply the renderers, the view model and
 * dependency injection, and the rest runs here. The LifecycleEventNotifier methods are final and
 * forward to lifecycleEventNotifier, and the ApiCallActionListener callbacks are final and only
 * reset the share control, so subclasses cannot change either.
 */
abstract class BaseMenuCustomizationFragment : BaseBottomSheetProviderFragment(), LifecycleEventNotifier,
    ApiCallActionListener {

    /**
     * shareButton, shareProgress and shareContainer form the share control: setShareLoading swaps
     * the icon for the spinner, and resetShareState swaps it back and re-enables the icon.
     */
    lateinit var shareButton: ZIconFontTextView
    lateinit var shareProgress: ProgressBar
    lateinit var shareContainer: FrameLayout
    lateinit var progressView: ZProgressView
    lateinit var noContentView: NoContentView
    lateinit var errorMsgView: ZTextView
    lateinit var closeZButton: ZIconFontTextView
    /**
     * Index of the media shown in the image carousel. It starts from customizationHelperData in
     * onAttach, is updated by carouselListener, and is written back into each new carousel row in
     * onMenuItemsChanged, so a list refresh does not jump the carousel back to the first image.
     */
    var imageCarouselPosition: Int = 0
    lateinit var closeButtonContainer: FrameLayout
    /**
     * Set by the host; only onHeaderActionClicked is called here, after the sheet has been told to
     * dismiss.
     */
    var customizationListener: CustomizationListener? = null
    var buttonContainer: LinearLayout? = null
    var isInitialised: Boolean = false
    var buttonContainerBottom: LinearLayout? = null
    var shineAnimator: ObjectAnimator? = null
    /**
     * Guards the item-info impression so it is tracked at most once per fragment instance, however
     * often the row is viewed.
     */
    var isItemInfoImpressionTracked = false
    var buttonLeft: ZButton? = null
    var buttonRight: ZButton? = null
    var updateButton: ZButton? = null
    lateinit var bottomButtonContainer: LinearLayout
    lateinit var errorMessage: ZTextView
    lateinit var outOfStockTag: ZTextView
    /**
     * Read in onDismiss and passed to the view model's onSheetDismissed. dismissSheet sets it
     * before dismissing: the close controls pass true, while header actions, the stepper going
     * below one and the view model's dismiss event pass false.
     */
    var resetOnDismiss = false
    /**
     * Time the add-button shine last started, or 0 after it was skipped; ShineUtils.canShowShine
     * receives it when setupBottomButtons decides whether to start the shine again.
     */
    var shineStartTime: Long = 0
    /**
     * Read from the fragment arguments in onAttach, falling back to a default
     * CustomizationHelperData when the key is missing or holds another type, so it is set before
     * any view code runs.
     */
    lateinit var customizationHelperData: CustomizationHelperData
    /**
     * The inflated sheet layout, set in onCreateView. clearInputFocus and dismissSheet check
     * isInitialized on it because they can be reached before the view exists.
     */
    lateinit var mView: View
    lateinit var mOverlay: NitroOverlay<NitroOverlayData>
    lateinit var adapter: UniversalAdapter
    lateinit var constraintLayout: ConstraintLayout
    lateinit var miniMessageContainer: ZTextView
    /**
     * The JvmName on the getter frees the JVM name getRecyclerView for the explicit function at
     * the end of the class.
     */
    @get:JvmName("recyclerViewValue")
    lateinit var recyclerView: RecyclerView
    lateinit var addButton: ZButton
    lateinit var shine: View
    lateinit var dishStepper: ZStepper
    lateinit var buttonMessage: ZTextView
    lateinit var tagView: ZTag
    lateinit var messageContainer: View
    /**
     * Passed as-is to onSheetDismissed in onDismiss.
     */
    var menuItem: ZMenuItem? = null
    lateinit var snackbarButton: ZButton
    lateinit var bottomSnackBarButtonTitle: ZTextView
    lateinit var bottomSnackBarButtonLL: View
    lateinit var tagContainer: LinearLayout
    lateinit var tagViewIcon: ZIconFontTextView
    lateinit var secondaryTagView: ZTag
    lateinit var tagViewText: ZTextView
    lateinit var stickyHeadContainer: StickyHeadContainer
    lateinit var stickyMenuHeader: ConstraintLayout
    lateinit var separator: NitroZSeparator
    lateinit var title: ZTextView
    lateinit var subtitle: ZTextView
    lateinit var prefixImage: ZRoundedImageView
    lateinit var imageContainer: FrameLayout
    lateinit var bookmarkIcon: ZIconWithLottie

    /**
     * Owns visibility tracking for the list: notifyLifecycleEvent and getVisibleRatio forward to
     * it, and onPause and onResume dispatch STARTED and RESUMED through it with the current
     * adapter.
     */
    val lifecycleEventNotifier: LifecycleEventNotifierImpl =
        LifecycleEventNotifierImpl()

    /**
     * Callback for stickyHeadContainer, registered in setupRecyclerView; it fills the pinned
     * header from the list's header rows.
     */
    val stickyHeadListener = object : StickyHeadContainer.DataCallback {
        // The isSticky flag is not consulted: the header is shown whenever the view model reports
        // add as enabled, and this method never hides it.
        override fun onStickyStateChanged(isSticky: Boolean) {
            if (viewModel?.isAddEnabled() == true) {
                stickyHeadContainer.visibility = View.VISIBLE
                stickyMenuHeader.visibility = View.VISIBLE
            }
        }

        // Scans the whole adapter from the top. The first full or small header row fills title and
        // subtitle and ends the scan; a dining-packages header sets only the title and the scan
        // goes on, so a later full or small header overwrites that title.
        override fun onDataChange(position: Int) {
            for (index in 0 until adapter.itemCount) {
                val model = adapter.getItem(index)
                when {
                    model is MenuCustomisationHeaderData || model is MenuCustomisationSmallHeaderData -> {
                        stickyHeadContainer.visibility = View.VISIBLE
                        stickyMenuHeader.visibility = View.VISIBLE
                        title.text =
                            (model as? MenuCustomisationHeaderData)?.title
                                ?: (model as? MenuCustomisationSmallHeaderData)?.title
                        // The subtitle appears only when the repository's
                        // shouldShowDescriptionInCustomizationHeader is true, and then the view
                        // model's small-header subtitle wins over the row's subtitle1 or subtitle.
                        // When the flag is false, or the view model is not a
                        // MenuCustomisationViewModel, the text is cleared.
                        subtitle.text =
                            if ((viewModel as? MenuCustomisationViewModel)?.repository?.shouldShowDescriptionInCustomizationHeader() == true)
                                viewModel?.getSmallHeaderData()?.subtitle
                                    ?: (model as? MenuCustomisationHeaderData)?.subtitle1
                                    ?: (model as? MenuCustomisationSmallHeaderData)?.subtitle
                            else null
                        // Only ever made visible here; a blank subtitle leaves whatever visibility
                        // the view already had.
                        if (!subtitle.text.isNullOrBlank())
                            subtitle.visibility = View.VISIBLE
                        break
                    }

                    model is DiningPackagesHeaderCustomisationData -> {
                        stickyHeadContainer.visibility = View.VISIBLE
                        stickyMenuHeader.visibility = View.VISIBLE
                        title.setTextData(model.title)
                    }
                }
            }
        }
    }

    /**
     * Handles taps inside the header row of the list, and is also reused by the pinned header's
     * share and bookmark controls.
     */
    val menuCustomisationListener =
        object : CustomisationHeaderVH.CustomisationInteraction {
            // Reached from the share control in setupShareButton after the spinner is shown. It
            // tracks a share click with the restaurant id (0 when unknown) and the item id (empty
            // when unknown), then lets handleSocialButtonClick choose between a tutorial and the
            // button's click action.
            override fun onFavButtonClick(data: SocialButtonData?) {
                MenuTrackingImpl.trackShareClick(
                    viewModel?.getResId()
                        ?: 0, viewModel?.getCurrentItem()?.id ?: "", "menu_customisation"
                )
                handleSocialButtonClick(this@BaseMenuCustomizationFragment, data)
            }

            override fun onBookmarkToggled(isFav: Boolean) {
                viewModel?.setFavorite(isFav)
            }

            // The sheet is dismissed without a view-model reset before the host gets the header
            // data, so the host acts while the sheet is already closing.
            override fun onHeaderActionClick(headerData: MenuCustomisationHeaderData) {
                dismissSheet(false)
                customizationListener?.onHeaderActionClicked(headerData)
            }

            // Only header rows react: the row's model has its truncate flag cleared; other row
            // types at that position are ignored.
            override fun onPositionClick(position: Int) {
                if (this@BaseMenuCustomizationFragment.adapter.getItem(position) is MenuCustomisationHeaderData)
                    (this@BaseMenuCustomizationFragment.adapter.getItem(position) as MenuCustomisationHeaderData).truncate =
                        false
            }

            override fun onActionClick(restaurantCardClickAction: ActionItemData) {
                OrderingClickActionHandler.handleClickAction(restaurantCardClickAction, activity)
            }

            // The row at position may be either header type; each is tried with a safe cast, and
            // the toggle uses that row's current state.
            override fun onSocialButtonClick(position: Int, item: SocialButtonData?) {
                this@BaseMenuCustomizationFragment.run {
                    (adapter.getItem(position) as? MenuCustomisationHeaderData)?.let {
                        onToggleFavorite(this, it.state, item)
                    }

                    (adapter.getItem(position) as? MenuCustomisationSmallHeaderData)?.let {
                        onToggleFavorite(this, it.state, item)
                    }
                }
            }

            // Login opens only while the fragment has an activity, tagged with the same
            // menu_customisation source used in tracking.
            override fun onLoginRequired() {
                activity?.let { com.library.zomato.ordering.common.OrderSDK.getInstance().openLogin(it, "menu_customisation") }
            }

            override fun onArButtonClick() {
                activity?.let { ctx ->
                    com.google.android.play.core.appupdate.d_2.s_2?.openAr(ctx, "")
                }
            }
        }

    /**
     * Listener for the item-info row: clicks and first impressions report the favourite state
     * through the same tracking call, its first argument false for a click and true for an
     * impression, with location defaulting to top.
     */
    val itemInfoListener = object : ItemInfoVH.Listener {
        override fun onFavouriteClicked(location: String?, isFavorite: Boolean) {
            // The view model's favourite flag is updated before the event is sent, and tracking
            // reports the state passed in.
            viewModel?.setFavorite(isFavorite)
            val item = viewModel?.getCurrentItem()
            MenuTrackingImpl.trackFavouriteInteraction(
                false, viewModel?.getResId().toString(), item?.id ?: "", item?.menuName ?: "",
                item?.additionalInfoData, isFavorite, location ?: "top"
            )
        }

        override fun onViewed(location: String?, isFavorite: Boolean) {
            val item = viewModel?.getCurrentItem()
            if (!isItemInfoImpressionTracked) {
                isItemInfoImpressionTracked = true
                MenuTrackingImpl.trackFavouriteInteraction(
                    true, viewModel?.getResId().toString(), item?.id ?: "", item?.menuName ?: "",
                    item?.additionalInfoData, isFavorite, location ?: "top"
                )
            }
        }
    }

    /**
     * Keeps imageCarouselPosition in step with the carousel and tracks a media impression on every
     * page change.
     */
    val carouselListener: MenuCustomisationCarouselVH.CarouselInteraction =
        object : MenuCustomisationCarouselVH.CarouselInteraction {
            override fun onPositionChanged(selectedPosition: Int) {
                imageCarouselPosition = selectedPosition
                trackMediaImpression(selectedPosition)
            }
        }

    companion object {
        /**
         * One main-thread handler shared by every instance of the sheet; setupRecyclerView posts
         * its delayed scroll on it and onDestroy clears it.
         */
        @JvmField
        val mainHandler: Handler = Handler(Looper.getMainLooper())

        /**
         * The key must match the one onAttach reads; the helper data is stored as a Serializable,
         * so it has to stay serialisable.
         */
        fun createArgs(customizationHelperData: CustomizationHelperData): Bundle {
            val args = Bundle()
            args.putSerializable("customizationHelperData", customizationHelperData)
            return args
        }

        /**
         * Applies a new list from the view model: carousel position and input focus are handled,
         * the adapter is refreshed fully or past the tab or group row, bottom padding follows the
         * list size, the peek height is refreshed after layout, and the pinned header is rebuilt
         * from either the full header row or the view model's small header data.
         */
        @JvmStatic
        fun onMenuItemsChanged(
            baseMenuCustomizationFragment: BaseMenuCustomizationFragment,
            list: List<UniversalRvData>,
        ) {
            // Focus and keyboard are cleared first so a text-field row being replaced does not
            // keep focus through the update.
            baseMenuCustomizationFragment.clearInputFocus()

            baseMenuCustomizationFragment.run {
                // The new list's carousel row gets the stored position before it reaches the
                // adapter, so it opens on the page the user was viewing.
                list.firstOrNull { it is MenuCustomisationsCarouselData }?.let {
                    (it as? MenuCustomisationsCarouselData)?.currentPosition = imageCarouselPosition
                }

                // Both indexes are found in the adapter's current items, before the new list
                // replaces them, and only the first element of each horizontal row is checked to
                // tell its kind.
                val tabIndex = adapter.items.indexOfFirst {
                    it is HorizontalRvData &&
                        getSafely(0, it.horizontalListItems) is MenuCustomisationTabRvData
                }
                val hasTabs = tabIndex >= 0
                val templateIndex = adapter.items.indexOfFirst {
                    (it is HorizontalRvData &&
                        getSafely(0, it.horizontalListItems) is MenuCustomisationGroupTemplateWithImage1Data) ||
                        (it is HorizontalRvData &&
                            getSafely(0, it.horizontalListItems) is MenuCustomisationGroupTemplate1Data) ||
                        (it is HorizontalRvData &&
                            getSafely(0, it.horizontalListItems) is MenuCustomizationGroupTemplateWithImageV2Data)
                }
                val hasTemplates = templateIndex >= 0
                // Only the rows after the tab / group row are refreshed so that row keeps its state
                if (viewModel?.isTabsLoaded() == false && hasTabs) {
                    // items is replaced in place so the adapter already holds the new list before
                    // the call below.
                    adapter.items.clear()
                    adapter.items.addAll(list)
                    // Arguments are the first row after the tab row and the count of rows from
                    // there to the end of the new list: a tab row at index 2 and a new list of 10
                    // rows gives 3 and 7, covering positions 3 through 9.
                    adapter.k(
                        tabIndex + 1,
                        list.size - tabIndex - 1
                    )
                } else if (viewModel?.isGroupsLoaded() == false && hasTemplates && !hasTabs) {
                    adapter.items.clear()
                    adapter.items.addAll(list)
                    adapter.k(
                        templateIndex + 1,
                        list.size - templateIndex - 1
                    )
                } else {
                    // Every other case, including tabs or groups already loaded, hands the adapter
                    // a copy of the list, so later structural changes to the view model's list do
                    // not reach it.
                    adapter.setData(ArrayList(list))
                }
                // The view model hears of the update and then of the render, both after the
                // adapter holds the new rows.
                viewModel?.onItemsUpdated()
                viewModel?.onItemsRendered()
            }
            // Bottom padding follows row count: more than two rows get the loose spacing, two or
            // fewer the femto spacing. The branch with no small header below replaces this with
            // uniform padding.
            baseMenuCustomizationFragment.recyclerView.setPadding(
                baseMenuCustomizationFragment.recyclerView.paddingStart,
                baseMenuCustomizationFragment.recyclerView.paddingTop,
                baseMenuCustomizationFragment.recyclerView.paddingEnd,
                if (list.size > 2) ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_loose)
                else ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_femto)
            )

            // runAfterLayout defers the peek-height refresh until the list has laid out the new
            // rows, so the sheet height reflects them.
            baseMenuCustomizationFragment.recyclerView.runAfterLayout {
                baseMenuCustomizationFragment.refreshAfterLayout()
            }

            // setup sticky header
            if (baseMenuCustomizationFragment.viewModel?.isAddEnabled() != true) {
                val headerPosition =
                    baseMenuCustomizationFragment.adapter.items.indexOfFirst { it is MenuCustomisationHeaderData }
                if (headerPosition != -1) {
                    val headerData = baseMenuCustomizationFragment.adapter.getItem(headerPosition)
                    baseMenuCustomizationFragment.setupHeaderState(
                        headerData as MenuCustomisationHeaderData,
                        headerPosition
                    )
                }
                return
            }
            // From here add is enabled, and the pinned header is filled from the view model's
            // small header data rather than from a list row.
            baseMenuCustomizationFragment.updateHeaderImage()
            val smallHeaderData = baseMenuCustomizationFragment.viewModel?.getSmallHeaderData()
            if (smallHeaderData != null) {
                baseMenuCustomizationFragment.title.text = smallHeaderData.title
                baseMenuCustomizationFragment.subtitle.text =
                    if ((baseMenuCustomizationFragment.viewModel as? MenuCustomisationViewModel)
                            ?.repository?.shouldShowDescriptionInCustomizationHeader() == true
                    ) smallHeaderData.subtitle else null

                if (!baseMenuCustomizationFragment.subtitle.text.isNullOrBlank())
                    baseMenuCustomizationFragment.subtitle.visibility = View.VISIBLE

                baseMenuCustomizationFragment.updateFavButton(
                    smallHeaderData.favButton,
                    smallHeaderData.state
                )

                // Each pinned bookmark tap goes to FavouriteToggleAction with this small header
                // data, not to the header-row path used when add is disabled.
                baseMenuCustomizationFragment.bookmarkIcon.let { view: View ->
                    MenuCartHelper.setSafeClickListener(view) {
                        FavouriteToggleAction(baseMenuCustomizationFragment, smallHeaderData).toggleFavourite()
                    }
                }

                baseMenuCustomizationFragment.setupShareButton(smallHeaderData.shareButton)

                // Posted so the container is laid out again after the header has taken its new
                // text and visibility.
                baseMenuCustomizationFragment.stickyMenuHeader.post {
                    baseMenuCustomizationFragment.stickyHeadContainer.requestLayout()
                }

                // The pinned header is raised and its background animated from transparent to
                // grey, and its separator goes INVISIBLE so it keeps its space without showing.
                baseMenuCustomizationFragment.stickyHeadContainer.run {
                    visibility = View.VISIBLE
                    elevation = ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_4).toFloat()
                    setBackgroundColorWithAnimateColor(
                        ResourceUtils.getColor(R.color.color_transparent),
                        ResourceUtils.getColor(R.color.sushi_grey_500)
                    )
                }
                baseMenuCustomizationFragment.stickyMenuHeader.run {
                    visibility = View.VISIBLE
                    findViewById<NitroZSeparator>(R.id.separator).visibility = View.INVISIBLE
                }

            } else {
                // With no small header the pinned header leaves the layout, loses its elevation,
                // and shows its separator again.
                baseMenuCustomizationFragment.stickyHeadContainer.run {
                    visibility = View.GONE
                    elevation = 0f
                }
                baseMenuCustomizationFragment.stickyMenuHeader.run {
                    visibility = View.GONE
                    findViewById<NitroZSeparator>(R.id.separator).visibility = View.VISIBLE
                }

                // The margin and padding change is skipped when the fragment is detached or its
                // activity is finishing or destroyed; otherwise the list loses its top margin and
                // gets even base padding on all sides, replacing the bottom padding set above.
                val activity = baseMenuCustomizationFragment.takeIf { it.isAdded }?.activity
                if (activity == null || activity.isFinishing || activity.isDestroyed) return
                baseMenuCustomizationFragment.recyclerView.setMargins(top = 0)
                val padding = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                baseMenuCustomizationFragment.recyclerView.setPadding(padding, padding, padding, padding)
            }
        }

        /**
         * Runs a social button's action. When the view model reports the sheet visible and the
         * button carries a tutorial, the tutorial opens, the share control resets and the button's
         * own action is skipped. Otherwise the ON-state icon's click action runs with this
         * fragment passed along; as an ApiCallActionListener its onSuccess and onFailure reset the
         * share control.
         */
        @JvmStatic
        fun handleSocialButtonClick(
            baseMenuCustomizationFragment: BaseMenuCustomizationFragment,
            data: SocialButtonData?
        ) {
            if (baseMenuCustomizationFragment.viewModel?.isVisible() == true && data?.tutorial != null) {
                baseMenuCustomizationFragment.activity?.let { activity ->
                    OrderingClickActionHandler.handleActionItem(
                        data?.tutorial, activity, flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
                    )
                    // The spinner shown by the share tap is cleared here, since this path returns
                    // before any click action runs.
                    baseMenuCustomizationFragment.resetShareState()
                }
                return
            }
            baseMenuCustomizationFragment.activity?.let { activity ->
                data?.buttonConfig?.buttonStateON?.icon?.clickAction?.let { it ->
                    OrderingClickActionHandler.handleActionItem(
                        it,
                        activity,
                        baseMenuCustomizationFragment,
                        flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
                    )
                }
            }
        }

        /**
         * Flips the item's favourite state. When the item is already a favourite and the new state
         * is MARKED, a tutorial on the button opens first; in every case the view model gets the
         * new state for the current item (empty id when none) and the bookmark icon updates
         * without animation.
         */
        @JvmStatic
        fun onToggleFavorite(
            baseMenuCustomizationFragment: BaseMenuCustomizationFragment,
            state: ToggleState,
            socialButtonData: SocialButtonData?
        ) {
            if (baseMenuCustomizationFragment.viewModel?.isItemFavorite() == true) {
                if (socialButtonData?.tutorial != null && state == ToggleState.STATE_MARKED)
                    baseMenuCustomizationFragment.activity?.let {
                        OrderingClickActionHandler.handleActionItem(
                            socialButtonData?.tutorial,
                            it,
                            flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
                        )
                    }
            }

            baseMenuCustomizationFragment.viewModel?.toggleItemFavoriteState(
                state,
                baseMenuCustomizationFragment.viewModel?.getCurrentItem()?.id ?: "",
                baseMenuCustomizationFragment.viewModel?.getCurrentItem()?.disableInteractionBehaviour
            )

            baseMenuCustomizationFragment.updateBookmarkIcon(state, false)
        }
    }

    /**
     * Returns the share control to idle: the header row is notified with a SharePayload, the
     * spinner hidden and the icon enabled. It is the only place here that ends the loading state
     * set by the share tap.
     */
    private fun resetShareState() {
        val headerPosition = adapter.items.indexOfFirst { it is MenuCustomisationHeaderData }
        adapter.notifyItemChanged(headerPosition, SharePayload(true, true))
        setShareLoading(false)
        shareButton.isEnabled = true
    }

    /**
     * A null shareButtonData keeps any earlier click listener on shareContainer and only hides it.
     * The container shows when the ON-state icon exists and showOnCustomizationSheet is not false,
     * so a missing visibility config counts as shown.
     */
    private fun setupShareButton(shareButtonData: SocialButtonData?) {
        if (shareButtonData != null) {
            shareButton.setIconFontData(shareButtonData.buttonConfig?.buttonStateON?.icon)
            MenuCartHelper.setSafeClickListener(shareContainer) {
                setShareLoading(true)
                menuCustomisationListener.onFavButtonClick(shareButtonData)
            }
        }
        if (shareButtonData?.buttonConfig?.buttonStateON?.icon != null &&
            shareButtonData?.visibilityConfig?.showOnCustomizationSheet != false
        ) {
            shareContainer.visibility = View.VISIBLE
        } else {
            shareContainer.visibility = View.GONE
        }
    }

    /**
     * Height left for content above the bottom bar; a 1200 px sheet with a 180 px bottom container
     * leaves 1020 px. Subclasses may override it.
     */
    open fun getContentHeight(sheetHeight: Int): Int {
        return sheetHeight - bottomButtonContainer.height
    }

    /**
     * Returns quietly when the view was never created. Otherwise the keyboard is hidden and the
     * first text-field row, if it has a view holder on screen, loses focus; absent or off-screen
     * rows are skipped.
     */
    fun clearInputFocus() {
        if (!this::mView.isInitialized) {
            return
        }

        KeyboardUtils.hideKeyboard(context, mView)
        val position = adapter.items.indexOfFirst { it is TextFieldData }
        val textInputField =
            recyclerView.findViewHolderForAdapterPosition(position)?.itemView?.findViewById<ZTextInputField>(
                R.id.edit_text
            )
        textInputField?.clearFocus()
    }

    /**
     * Animation data from preferences is written into the button config before the lottie view
     * receives it, replacing any animation in the data, and this happens even when the icon ends
     * up hidden.
     */
    fun updateFavButton(data: SocialButtonData?, state: ToggleState) {
        val lottie = bookmarkIcon
        data?.buttonConfig?.let { buttonConfig ->
            buttonConfig.animationData = ZBasePreferencesManager.getSocialButtonAnimationConfig()?.animationData
            lottie.setData(buttonConfig)
        }

        // Shown only for non-null data whose showOnCustomizationSheet is not false; the marked
        // state is set without animation first.
        if (data != null && data.visibilityConfig?.showOnCustomizationSheet != false) {
            updateBookmarkIcon(state, false)
            bookmarkIcon.visibility = View.VISIBLE
        } else {
            bookmarkIcon.visibility = View.GONE
        }
    }

    /** The item's favourite state was flipped to [state] on the sheet: the server is told, as for the header's button. */
    fun onFavouriteToggled(state: ToggleState, favButton: SocialButtonData?) = onToggleFavorite(this, state, favButton)

    fun updateBookmarkIcon(state: ToggleState, animate: Boolean) {
        this.bookmarkIcon.updateMarkedState(state == ToggleState.STATE_MARKED, animate)
    }

    /**
     * The bottom-sheet behaviour is looked up on mView's parent, so this works only once mView
     * sits inside the sheet container.
     */
    fun setSheetPeekHeight(height: Int) {
        val sheetParentView: View = mView.parent as View
        BottomSheetBehavior.from(sheetParentView).peekHeight = height
    }

    /**
     * Final so subclasses cannot bypass the shared notifier; every argument passes through
     * unchanged.
     */
    final override fun notifyLifecycleEvent(
        type: Lifecycle.State,
        adapter: UniversalAdapter?,
        recyclerView: Container,
        view: View?,
        excludeArea: (UniversalRvData?) -> Unit?,
        minVisibilityRange: (View) -> Float
    ) {
        lifecycleEventNotifier.notifyLifecycleEvent(
            type, adapter, recyclerView, view, excludeArea, minVisibilityRange
        )
    }

    /**
     * Called at the end of onCreateView; subclasses may override it to keep the close control
     * hidden.
     */
    open fun showCloseButton() {
        closeButtonContainer.visibility = View.VISIBLE
    }

    /**
     * The reset flag is stored before anything else, so onDismiss sees it even when the early
     * return below skips the dismissal. dismissAllowingStateLoss lets the call succeed after the
     * host's state is saved.
     */
    open fun dismissSheet(resetViewModel: Boolean) {
        resetOnDismiss = resetViewModel
        clearInputFocus()
        if ((!this::mView.isInitialized) || (!isAdded)) return
        this.dismissAllowingStateLoss()
    }

    /**
     * Shows either the spinner or the icon, never both.
     */
    fun setShareLoading(isLoading: Boolean) {
        shareProgress.visibility = if (isLoading) View.VISIBLE else View.GONE
        shareButton.visibility = if (isLoading) View.GONE else View.VISIBLE
    }

    /**
     * Picks the header thumbnail. If the base item has no image media the method returns without
     * touching visibility. Otherwise the current item's first image is preferred over the base
     * item's; if that media is not an ImageData, both image views are hidden.
     */
    fun updateHeaderImage() {
        val image = viewModel?.getBaseItem()?.media?.firstOrNull { model ->
            model.type == "image"
        }?.mediaData
            ?: return
        val overriddenImage = (viewModel?.getCurrentItem()?.media?.firstOrNull { model ->
            model.type == "image"
        }?.mediaData ?: viewModel?.getBaseItem()?.media?.firstOrNull { model ->
            model.type == "image"
        }?.mediaData) as? ImageData
        if (overriddenImage == null) {
            prefixImage.visibility = View.GONE
            imageContainer.visibility = View.GONE
            return
        }
        prefixImage.visibility = View.VISIBLE
        imageContainer.visibility = View.VISIBLE

        prefixImage.setImageData(
            ZImageData.Companion.create(
                overriddenImage,
            ),
            null
        )

        // Square thumbnail inside a container with white fill, base-spacing corner radius and a
        // thin grey stroke.
        prefixImage.setAspectRatio(1f)

        imageContainer.setRoundedCornersColorData(
            fillColor = ResourceUtils.getColor(R.color.sushi_white),
            cornerRadius = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base).toFloat(),
            strokeColor = ResourceUtils.getColor(R.color.sushi_grey_400),
            strokeWidth = ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_point_five).toFloat()
        )
    }

    /**
     * Fills the pinned controls from a full header row at position. A host activity implementing
     * HeaderCallback is told first; a null header hides share and bookmark. The bookmark tap goes
     * through onSocialButtonClick with the same position, so the row there is read again at tap
     * time.
     */
    fun setupHeaderState(data: MenuCustomisationHeaderData?, position: Int) {
        (activity as? HeaderCallback)?.onHeaderSelected(data)
        updateHeaderImage()

        if (data != null) {
            updateFavButton(data.favButton, data.state)
            bookmarkIcon.let { view: View ->
                MenuCartHelper.setSafeClickListener(view) {
                    menuCustomisationListener.onSocialButtonClick(position, data.favButton)
                }
            }

            setupShareButton(data.shareButton)

        } else {
            shareContainer.visibility = View.GONE
            bookmarkIcon.visibility = View.GONE
        }
    }

    /**
     * Posted so mView has been measured; the peek height then equals the full view height, opening
     * the sheet to all of its content. onResume, the list update and the collapse event all come
     * here.
     */
    open fun refreshAfterLayout() {
        mView.post {
            setSheetPeekHeight(mView.height)
        }
    }

    /**
     * Builds the bottom bar. With hideCheckoutButton the bar is hidden and, when a snackbar config
     * exists, the mini message shows with its background colour, grey as fallback. Otherwise the
     * add button, shine and stepper are set up. It runs again on each checkout-config update, so
     * listeners are reassigned and the shine may start again.
     */
    open fun setupBottomButtons() {
        if (customizationHelperData.customisationConfig?.hideCheckoutButton == true) {
            buttonContainer?.visibility = View.GONE
            buttonContainerBottom?.visibility = View.GONE
            if (customizationHelperData.customisationConfig?.snackbar != null) {
                miniMessageContainer.visibility = View.VISIBLE
                miniMessageContainer.run {
                    setBackgroundColor(
                        getColorInt(context, customizationHelperData.customisationConfig?.snackbar?.bgColor)
                            ?: ResourceUtils.getColor(R.color.sushi_grey_700)
                    )
                }
            }
        } else {
            miniMessageContainer.visibility = View.GONE
            buttonContainer?.visibility = View.VISIBLE
            buttonContainerBottom?.visibility = View.GONE
            addButton.apply {
                setOnClickListener {
                    // Checkout goes through dismissIfNoItems, which closes the sheet only when the
                    // view model accepts the request.
                    dismissIfNoItems()
                }
                setCornerRadius(R.dimen.sushi_spacing_macro.getDimen(context))
            }
            // The shine starts only when both ShineUtils checks pass; otherwise the start time
            // resets to 0 and the shine view is hidden.
            if (ShineUtils.canShowShine(shineStartTime) &&
                ShineUtils.shouldShowShine("customization_add")
            ) {
                shineStartTime = System.currentTimeMillis()
                shineAnimator = ShineUtils.startShineAnimation(
                    shine,
                    ShineUtils.SHINE_DURATION,
                    ShineUtils.SHINE_START_DELAY,
                    "customization_add",
                    null
                )
            } else {
                shineStartTime = 0
                shine.visibility = View.GONE
            }
            dishStepper.apply {
                setTransitionEnabled(false)
                // Upper bound is the item's maxQuantity from the repository, or Int.MAX_VALUE when
                // the view model is not a MenuCustomisationViewModel or the item is not found.
                setMaxCount(
                    (viewModel as? MenuCustomisationViewModel)?.repository
                        ?.getMenuItemById(customizationHelperData.itemId)
                        ?.maxQuantity ?: Int.MAX_VALUE
                )
                setStepperColors(
                    ResourceUtils.getColor(R.color.sushi_black),
                    ResourceUtils.getColor(R.color.sushi_red_500),
                    null,
                    ResourceUtils.getColor(R.color.sushi_red_500),
                    ResourceUtils.getColor(R.color.sushi_red_050)
                )
                setStepperInterface(object : ZStepper.StepperInterface {
                    // At a count of 1 or less a decrement closes the sheet instead of reaching
                    // zero; above that the count minus one goes to the view model.
                    override fun onDecrement() {
                        if (dishStepper.getCount() <= 1) {
                            dismissSheet(false)
                        } else {
                            viewModel?.updateQuantity(
                                dishStepper.getCount() - 1, 2, true
                            )
                        }
                    }

                    // Runs the repository's item-level max-quantity action for this item;
                    // onIncrement also calls it.
                    override fun onMaxReached() {
                        val repository = (viewModel as? MenuCustomisationViewModel)?.repository
                        OrderingClickActionHandler.handleActionItem(
                            repository?.getMaxQuantityReachedAction(
                                "item",
                                customizationHelperData.itemId
                            ),
                            activity
                        )
                    }

                    // Ignored while the add button is disabled. The global limit is checked before
                    // the item limit, both against the current count: the global limit runs the
                    // global action, the item limit runs onMaxReached, and otherwise count plus
                    // one goes to the view model. The shown count changes only when the quantity
                    // observers set it.
                    override fun onIncrement() {
                        if (!addButton.isEnabled) return
                        val repository = (viewModel as? MenuCustomisationViewModel)?.repository
                        if (viewModel?.isMaxQuantityReached(
                                dishStepper.getCount(),
                                "global",
                                true
                            ) == true
                        ) {
                            OrderingClickActionHandler.handleActionItem(
                                repository?.getMaxQuantityReachedAction("global", null),
                                activity
                            )
                        } else if (viewModel?.isMaxQuantityReached(
                                dishStepper.getCount(),
                                "item",
                                true
                            ) == true
                        ) {
                            onMaxReached()
                        } else {
                            viewModel?.updateQuantity(
                                dishStepper.getCount() + 1, 1, true
                            )
                        }
                    }
                }
                )
            }
        }
    }

    /**
     * Each observer is tied to viewLifecycleOwner, so updates stop when the view is destroyed. It
     * must run after setupRecyclerView and setupBottomButtons, since the observers use the adapter
     * and the bottom views.
     */
    open fun setupObservers() {
        viewModel?.getRvItems()?.observe(
            viewLifecycleOwner
        )
        {
            onMenuItemsChanged(this, it!!)
        }
        viewModel?.getExpandSheet()?.observe(
            viewLifecycleOwner
        ) { expand ->
            if (expand!!) {
                // Expanding sets the peek height to getSheetHeightRatio of the screen height, so
                // 0.6 of a 2000 px screen gives 1200 px, and sizes the overlay to match.
                // Collapsing returns to the measured view height through refreshAfterLayout.
                val behavior = BottomSheetBehavior.from(mView.parent as View)
                val sheetHeight = (getSheetHeightRatio() * ViewUtils.getScreenHeight()).toInt()
                behavior.peekHeight = sheetHeight
                ViewUtils.setViewHeight(mOverlay, sheetHeight)
            } else {
                refreshAfterLayout()
            }
        }
        viewModel?.getDismissEvent()?.observe(
            viewLifecycleOwner
        ) {
            dismissSheet(false)
        }
        // Share success and share failure both return the share control to idle.
        viewModel?.getShareSuccessEvent()?.observe(
            viewLifecycleOwner
        ) {
            resetShareState()
        }
        viewModel?.getShareFailureEvent()?.observe(
            viewLifecycleOwner
        ) {
            resetShareState()
        }

        viewModel?.getCheckoutConfigUpdate()?.observe(
            viewLifecycleOwner
        ) {
            setupBottomButtons()
        }

        // The out-of-stock tag and the add button swap: with text the grey rounded tag shows and
        // the add button leaves the layout; with null the reverse.
        viewModel?.getOutOfStockText()
            ?.observe(viewLifecycleOwner) {

                if (it != null) {
                    outOfStockTag.text = it
                    outOfStockTag.apply {
                        setTextColor(ResourceUtils.getColor(R.color.sushi_grey_500))
                        ViewUtils.setRoundedBackground(
                            ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_macro),
                            ResourceUtils.getColor(R.color.sushi_grey_100),
                            ResourceUtils.getColor(R.color.sushi_grey_200),
                            this
                        )
                    }
                    outOfStockTag.visibility = View.VISIBLE
                    addButton.visibility = View.GONE
                } else {
                    outOfStockTag.visibility = View.GONE
                    addButton.visibility = View.VISIBLE
                }
            }

        // Null counts as disabled; onIncrement checks the same flag.
        viewModel?.getAddButtonEnabled()?.observe(viewLifecycleOwner) { isEnabled ->
            addButton.isEnabled = isEnabled == true
        }

        // Both getStepperCount and getQuantity set the stepper count, so whichever emits last
        // decides what is shown.
        viewModel?.getStepperCount()?.observe(viewLifecycleOwner) { count ->
            dishStepper.setCount(count)
        }

        viewModel?.getErrorMessage()
            ?.observe(viewLifecycleOwner) { message ->
                errorMessage.text = message
            }

        viewModel?.getLoadingState()?.observe(viewLifecycleOwner)
        { isLoading ->
            progressView.visibility = if (isLoading == true) View.VISIBLE else View.GONE
        }

        viewModel?.getQuantity()?.observe(
            viewLifecycleOwner
        ) {
            dishStepper.setCount(it)
        }

        // Adds one to the count already shown, without asking the view model or checking a limit
        // here.
        viewModel?.getIncrementQuantityEvent()?.observe(
            viewLifecycleOwner
        ) {
            dishStepper.setCount(dishStepper.getCount() + 1)
        }

        // The toast shows only while the fragment is added and its activity is neither finishing
        // nor destroyed.
        viewModel?.getShowToast()?.observe(
            viewLifecycleOwner
        ) { message ->
            val fragment = if (isAdded) this else null
            fragment?.activity?.let { activity ->
                if (activity.isFinishing || activity.isDestroyed) return@let
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
            }
        }
        // Null data hides the bottom message; otherwise its button runs the data's click action
        // and its title is set from titleData.
        viewModel?.getBottomSnackBarData()?.observe(viewLifecycleOwner) { data ->
            data?.let {
                snackbarButton.setButtonData(
                    data.buttonData,
                    R.dimen.dimen_0
                )
                snackbarButton.setOnClickListener {
                    OrderingClickActionHandler.handleActionItem(data.buttonData?.clickAction, activity)
                }
                bottomSnackBarButtonTitle.setTextData(
                    ZTextData.Companion.create(
                        12,
                        data.titleData
                    )
                )
                bottomSnackBarButtonLL.visibility = View.VISIBLE
            } ?: run {
                bottomSnackBarButtonLL.visibility = View.GONE
            }
        }

        // The pair's first value fills the error view with its colour, padding and white text, or
        // hides it when null; the second value alone decides whether the button container shows.
        viewModel?.getSnackbarData()?.observe(viewLifecycleOwner) {
            it.first?.let { snackbarData ->
                errorMsgView.run {
                    setBackgroundColor(
                        this@BaseMenuCustomizationFragment.context?.safeGetColorInt(snackbarData.bgColor)
                            ?: ResourceUtils.getColor(R.color.sushi_grey_500)
                    )
                    val padding = ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_15)
                    setPadding(
                        padding,
                        padding,
                        padding,
                        padding
                    )
                    setZTextData(
                        ZTextData.Companion.create(
                            22,
                            snackbarData.title,
                            color = R.color.color_white
                        )
                    )
                }
            } ?: run {
                errorMsgView.visibility = View.GONE
            }
            buttonContainer?.visibility = if (it.second) View.VISIBLE else View.GONE
        }

        viewModel?.getLoadCompleteEvent()?.observe(
            viewLifecycleOwner
        ) {
        }
    }

    /**
     * Builds the adapter from the subclass renderers; it must exist before setupObservers because
     * onMenuItemsChanged writes to it. Item animations are off, and the sticky decoration pins
     * section and small-header rows into stickyHeadContainer.
     */
    open fun setupRecyclerView() {
        adapter = UniversalAdapter(getRenderers())
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        // When the sheet opened from a stepper and the config asks to scroll the image out, the
        // list scrolls down by its first child's height after 200 ms, or by 0 if no child is laid
        // out. The call runs on the shared mainHandler, which onDestroy clears.
        if (customizationHelperData.entryByStepper && customizationHelperData.customisationConfig?.shouldScrollOutImage == true) {
            mainHandler.postDelayed({
                recyclerView.smoothScrollBy(0, recyclerView.getChildAt(0)?.height ?: 0)
            }, 200)
        }

        recyclerView.addItemDecoration(
            StickyItemDecoration(
                stickyHeadContainer,
                listOf(
                    MenuCustomisationSectionData::class.java,
                    MenuCustomisationSmallHeaderData::class.java
                ),
                false
            )
        )

        recyclerView.itemAnimator = null

        stickyHeadContainer.setDataCallback(stickyHeadListener)
    }

    /**
     * requestCheckout gets the stepper's count; the sheet closes only on true and stays open on
     * false or with no view model.
     */
    open fun dismissIfNoItems() {
        if (viewModel?.requestCheckout(dishStepper.getCount()) == true)
            dismissSheet(false)
    }

    /**
     * Sends a media impression for the carousel page at selectedPosition. Images report their URL
     * as a string, videos their network URL, other types nothing; var1 to var4 carry restaurant id
     * (0 when unknown), item id, media type and URL, with empty strings for missing type and URL.
     */
    fun trackMediaImpression(selectedPosition: Int) {
        val media = viewModel
            ?.getCurrentItem()
            ?.media
            ?.takeIf {
                it.isNotEmpty()
            }
            ?.get(selectedPosition)
        val resId = viewModel?.getResId() ?: 0
        val item = viewModel?.getCurrentItem()
        val mediaType = media?.type
        val mediaUrl = when (media?.type) {
            "image" -> {
                (media?.mediaData as? ImageData)?.url.toString()
            }

            "video" -> {
                (media?.mediaData as? NetworkVideoData)?.url
            }

            else -> null
        }
        val customizationType = CustomizationType.Menu
        val orderType = (viewModel as? MenuCustomisationViewModel)?.getOrderType()

        val builder = JumboEvent.Builder()
        // customizationType is fixed to Menu just above, so the name follows the order type:
        // DELIVERY gives the O2 event, any other type or no view model gives the PU event.
        builder.eventName = if (customizationType == CustomizationType.CDMenu) "CDNGMenuCustomizationMediaImpression"
        else if (orderType == OrderType.DELIVERY) "O2MenuCustomizationMediaImpression"
        else "PUMenuCustomizationMediaImpression"
        builder.var1 = resId.toString()
        builder.var2 = item?.id
        builder.var3 = mediaType ?: ""
        builder.var4 = mediaUrl ?: ""
        builder.send()
    }

    /**
     * Order matters: the adapter first, then the bottom bar, then the observers, then colour
     * overrides, and initialize last, so the first emissions find every view ready.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        setupRecyclerView()

        setupBottomButtons()

        setupObservers()

        // Colours apply only when the config and a context exist; any colour safeGetColorInt
        // cannot resolve is skipped, leaving the layout's default.
        customizationHelperData.customisationBottomSheetColorConfig?.let { colorConfig: CustomisationBottomSheetColorConfig ->
            context?.let {
                it.safeGetColorInt(colorConfig.bgColor)?.let { color ->
                    constraintLayout.setBackgroundColor(color)
                }
            }

            context?.let {
                it.safeGetColorInt(colorConfig.checkoutViewColorConfig?.bgColor)?.let { color ->
                    buttonContainer?.setBackgroundColor(color)
                }
            }
            context?.let {
                MenuCartUIHelper.setStepperColors(
                    it,
                    dishStepper,
                    colorConfig.checkoutViewColorConfig?.stepperColorConfig
                )
            }
        }
        viewModel?.initialize(0)
    }

    /**
     * The arguments are read before injectDependencies and initViewModel, so subclasses can use
     * customizationHelperData while building the view model.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        customizationHelperData =
            (arguments?.getSerializable("customizationHelperData") as? CustomizationHelperData)
                ?: CustomizationHelperData()
        imageCarouselPosition = customizationHelperData.imageCarouselPosition
        injectDependencies(context)
        initViewModel()
    }

    /**
     * The opened event is posted once per fragment creation and pairs with the dismissed event
     * posted in onDismiss.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NORMAL,
            R.style.CustomBottomSheetEditTextDialogTheme
        )
        EventBus.post(Event(CustomizationSheetOpened))
    }

    /**
     * Inflates the sheet and binds every lateinit view, so any method using those views must run
     * after this. Tapping the overlay calls initialize again, and both close controls dismiss with
     * a view-model reset.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflated with an inflater built from the activity rather than the one passed in, without
        // attaching to container.
        mView = LayoutInflater.from(activity)
            .inflate(R.layout.fragment_menu_customisation, container, false)
        constraintLayout = mView.findViewById(R.id.fragment_menu_customisation_constraint_layout)
        recyclerView = mView.findViewById(R.id.recycler_view)
        addButton = mView.findViewById(R.id.button)
        shine = mView.findViewById(R.id.addShine)
        dishStepper = mView.findViewById(R.id.dish_stepper_customisations)
        buttonMessage = mView.findViewById(R.id.proOfferView)
        tagView = mView.findViewById(R.id.tagView)
        tagViewIcon = mView.findViewById(R.id.tagViewIcon)
        secondaryTagView = mView.findViewById(R.id.tagView)
        tagViewText = mView.findViewById(R.id.tagViewText)
        tagContainer = mView.findViewById(R.id.tagContainer)
        mView.findViewById<FrameLayout>(R.id.containerTagView)
        mOverlay = mView.findViewById<View>(R.id.overlay_view) as NitroOverlay<NitroOverlayData>
        messageContainer = mView.findViewById(R.id.messageContainer)
        snackbarButton = mView.findViewById(R.id.message_container_button)
        stickyHeadContainer = mView.findViewById(R.id.sticky_container)
        stickyMenuHeader = mView.findViewById(R.id.menu_header)
        separator = mView.findViewById(R.id.separator)
        title = mView.findViewById(R.id.title)
        subtitle = mView.findViewById(R.id.subtitle)
        prefixImage = mView.findViewById(R.id.prefix_image)
        imageContainer = mView.findViewById(R.id.image_container)
        bookmarkIcon = mView.findViewById(R.id.bookmark_icon)
        shareButton = mView.findViewById(R.id.share_button)
        shareContainer = mView.findViewById(R.id.share_container)
        shareProgress = mView.findViewById(R.id.share_progress)
        progressView = mView.findViewById(R.id.progress_view)
        noContentView = mView.findViewById(R.id.no_content_view)
        errorMsgView = mView.findViewById(R.id.error_msg)
        closeButtonContainer = mView.findViewById(R.id.closeButtonContainer)
        closeZButton = mView.findViewById(R.id.closeButton)
        buttonContainer = mView.findViewById(R.id.button_container)
        buttonContainerBottom = mView.findViewById(R.id.button_container_bottom)
        buttonLeft = mView.findViewById(R.id.button_left)
        buttonRight = mView.findViewById(R.id.button_right)
        updateButton = mView.findViewById(R.id.update_button)
        miniMessageContainer = mView.findViewById(R.id.miniMessageContainer)
        bottomSnackBarButtonLL = mView.findViewById(R.id.bottomMessageContainer)
        bottomSnackBarButtonTitle = mView.findViewById(R.id.bottom_message_container_title)
        bottomButtonContainer = mView.findViewById(R.id.bottom_container)
        errorMessage = mView.findViewById(R.id.error_message)
        outOfStockTag = mView.findViewById(R.id.out_of_stock_tag)

        val overlayData =
            NitroOverlayData().apply {
                overlayType = 0
                sizeType = 1
                shimmerLayoutID = R.layout.cart_shimmer_layout
            }
        mOverlay.setItem(overlayData)
        mOverlay.setOverlayClickInterface { _ ->
            viewModel?.initialize(0)
        }

        // Clips the sheet content to rounded top corners
        constraintLayout.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                val radius = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                // The rectangle runs radius pixels below the view, so its bottom corners fall
                // outside the view: with radius 16 on a 500 px view it spans 0 to 516, and only
                // the top corners show rounded.
                outline.setRoundRect(0, 0, view.width, view.height + radius, radius.toFloat())
            }
        }
        constraintLayout.clipToOutline = true

        // Both the container and the icon inside it close the sheet and ask for a view-model
        // reset.
        closeButtonContainer.setOnClickListener {
            dismissSheet(true)
        }

        closeZButton.run {
            setSingleColor(
                ResourceUtils.getColor(R.color.sushi_black),
                null,
                null
            )
            setOnClickListener {
                dismissSheet(true)
            }
            restoreTouchFeedback()
        }

        showCloseButton()
        return mView
    }

    /**
     * Stops the shine and its animator. mainHandler is shared by every instance, so clearing it
     * drops pending callbacks posted by any sheet, not only this one.
     */
    override fun onDestroy() {
        ShineUtils.stopShine("customization_add")
        shineAnimator?.removeAllListeners()
        shineAnimator?.cancel()
        mainHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * The view model is told before the superclass handles the dismissal, using the flag from the
     * last dismissSheet call, or false when there was none.
     */
    override fun onDismiss(dialog: DialogInterface) {
        viewModel?.onSheetDismissed(menuItem, resetOnDismiss)
        EventBus.post(Event(CustomizationSheetDismissed))
        super.onDismiss(dialog)
    }

    /**
     * Both API outcomes only reset the share control.
     */
    final override fun onFailure(response: ApiCallActionResponse?, request: Request?) {
        resetShareState()
    }

    /**
     * After the superclass pauses, the notifier gets STARTED for the current adapter, so
     * visibility tracking treats the sheet as no longer resumed.
     */
    override fun onPause() {
        dialog?.window?.setWindowAnimations(-1)
        super.onPause()
        lifecycleEventNotifier.dispatchLifecycleState(adapter, Lifecycle.State.STARTED)
    }

    /**
     * The peek height is refreshed 100 ms after resume so the layout can settle first; the
     * notifier then gets RESUMED.
     */
    final override fun onResume() {
        super.onResume()
        view?.postDelayed({
            refreshAfterLayout()
        }, 100)
        lifecycleEventNotifier.dispatchLifecycleState(adapter, Lifecycle.State.RESUMED)
    }

    final override fun onStarted() {
    }

    final override fun onSuccess(response: ApiCallActionResponse?) {
        resetShareState()
    }

    /**
     * Default sheet state; subclasses may override it.
     */
    open fun getSheetState(): Int {
        return 4
    }

    /**
     * The visible fraction of a child comes from the notifier.
     */
    final override fun getVisibleRatio(child: View): Float {
        return lifecycleEventNotifier.getVisibleRatio(child)
    }

    /**
     * Fraction of screen height used as peek height when the view model asks to expand; 0.6 by
     * default.
     */
    open fun getSheetHeightRatio(): Float {
        return 0.6f
    }

    /**
     * Renderers for every row type the view model may emit; setupRecyclerView calls it once.
     */
    abstract fun getRenderers(): List<ViewRenderer<UniversalRvData, RecyclerView.ViewHolder>>

    /**
     * Nullable: every use here goes through a safe call, so with no view model no observers are
     * registered and taps reach nothing.
     */
    abstract val viewModel: MenuCustomisationViewModelInterface?

    abstract fun initViewModel()

    /**
     * Called in onAttach after the arguments are read and before initViewModel.
     */
    abstract fun injectDependencies(context: Context)

    /** The host, told of the header the sheet shows. */
    interface HeaderCallback {
        fun onHeaderSelected(model: MenuCustomisationHeaderData?)
    }

    /**
     * Host-side hooks for the sheet; onHeaderActionClicked fires after the sheet has been told to
     * dismiss.
     */
    interface CustomizationListener {
        fun getLiveData(): MutableLiveData<*>

        fun onHeaderActionClicked(headerData: MenuCustomisationHeaderData?)
    }

    /** The sheet's root view. */
    @get:JvmName("rootViewValue")
    val rootView: View
        get() = mView

    /**
     * Kept beside the rootView property, whose getter is renamed with JvmName so the two do not
     * clash on the JVM; getRecyclerView and the recyclerView getter are handled the same way.
     */
    fun getRootView(): View = mView

    fun getRecyclerView(): RecyclerView = recyclerView
}
