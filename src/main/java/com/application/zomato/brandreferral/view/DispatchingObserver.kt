/*
 * Routes each value emitted by an observed stream to the handler of one screen, view model or
 * controller, chosen by the fixed caseId given at construction. onChanged casts the stored target,
 * and usually the emitted value, to the types the chosen branch expects, then updates that
 * target's views, adapters, repositories or navigation. The observer keeps no state of its own;
 * every side effect lands on the target's fields or on objects reached through it. The caller must
 * pair each caseId with a target and a stream of the matching types, or the unchecked casts throw.
 */
package com.application.zomato.brandreferral.view

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import android.widget.Toast
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.application.zomato.feedingindia.cartPage.view.FeedingIndiaCartFragment
import com.application.zomato.genericcart.GenericCartFragment
import com.application.zomato.gold.newgold.history.GenericTabsResponse
import com.application.zomato.gold.newgold.history.GoldHistoryActivity
import com.application.zomato.gold.newgold.history.GoldHistoryPagerAdapter
import com.application.zomato.language.sideProfile.genericForm.GenericFormActivity
import com.application.zomato.notification.NotificationPrefsFragment
import com.application.zomato.pro.membership.domain.ProMembershipViewModelImpl
import com.application.zomato.red.screens.faq.GoldFaqFragment
import com.application.zomato.subscription.view.SubscriptionFragment
import com.application.zomato.trainOrdering.TrainOrderingFragment
import com.application.zomato.zfe.ZFEDashboardFragment
import com.application.zomato.zfe.ZFEPillData
import com.application.zomato.zfe.findHorizontalRailPosition
import com.application.zomato.zpl.ZPLFragment
import com.calvizo.calvizoCommonsKit.databinding.FragmentCrystalTopHeaderBinding
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.genericbottomsheet.GenericBottomSheet
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.CrystalTopFragmentV2
import com.library.zomato.ordering.action.RefreshSubscriptionPage
import com.library.zomato.ordering.crystal.tips.TipsCartBottomSheet
import com.library.zomato.ordering.data.AddAction
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.dine.checkoutCart.view.DineCheckoutCartFragment
import com.library.zomato.ordering.dine.history.timeline.data.DineTimelinePageModel
import com.library.zomato.ordering.dine.history.timeline.view.DineTimelineFragment
import com.library.zomato.ordering.dine.tableReview.view.DineTableReviewFragment
import com.library.zomato.ordering.dine.welcome.view.DineWelcomeFragment
import com.library.zomato.ordering.fullScreenVideoType1.view.FullScreenVideoPlayer0Fragment
import com.library.zomato.ordering.history.view.GenericHistoryFragment
import com.library.zomato.ordering.instructions.view.InstructionsFragment
import com.library.zomato.ordering.menucart.linkeddish.AddedLinkedDishInfoModel
import com.library.zomato.ordering.menucart.repo.CartMode
import com.library.zomato.ordering.menucart.viewmodels.CartFragmentViewModel
import com.library.zomato.ordering.menucart.viewmodels.LinkedDishViewModel
import com.library.zomato.ordering.menucart.viewmodels.MenuVisibilityController
import com.library.zomato.ordering.menucart.views.CartFullPageFragment
import com.library.zomato.ordering.menucart.views.CartOosRecommendationFragment
import com.library.zomato.ordering.menucart.views.ChangeCustomizationFragment
import com.library.zomato.ordering.menucart.views.EDVDiscardDialogListener
import com.library.zomato.ordering.menucart.views.EDVFragment
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.library.zomato.ordering.menucart.views.MenuSearchFragment
import com.library.zomato.ordering.utils.OrderingActionEvent
import com.library.zomato.ordering.utils.OrderingClickActionHandler
import com.zomato.android.zcommons.anim.DineActionProgressData
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.refreshAction.data.CartRefreshPageData
import com.zomato.commons.events.Event
import com.zomato.commons.network.Resource
import com.zomato.crystal.data.CrystalDataEvent
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.dialog.ZomatoDialogSnippet
import com.zomato.ui.atomiclib.utils.bindTextData
import com.zomato.ui.atomiclib.utils.getItemAtOrNull
import com.zomato.ui.atomiclib.utils.rv.adapter.HelperAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.HorizontalListVR
import com.zomato.ui.atomiclib.utils.setZTextData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.data.action.HeaderData
import com.zomato.ui.lib.organisms.snippets.crystal.data.ChooseOneSnippetType1Data
import com.zomato.ui.lib.snippets.GenericCartButton
import com.zomato.zdatakit.utils.Utils

/**
 * Observer shared by several screens: [caseId] selects which screen's handler runs on [target].
 */
class DispatchingObserver(
    val target: Any,
    val caseId: Int,
) : Observer<Any?> {

    /**
     * Every branch casts with plain "as", so a target or value of the wrong type throws
     * ClassCastException instead of being skipped. Several branches (13, 14, 20, 23, 26, 27) never
     * read the value and only react to the fact that something was emitted.
     */
    override fun onChanged(it: Any?) {
        when (caseId) {
            0 -> run {
                val this_ = target as BrandReferralFragment;
                val it = it as com.zomato.android.zcommons.overlay.NitroOverlayData

                // Overlay type 0 shows the content and hides the overlay view; any other type
                // hides the content and shows the overlay. The safe cast on the next line skips
                // setItem when the overlay is null or not a NitroOverlay.
                this_.setContentVisibility(it.getOverlayType() == 0);
                this_.overlay?.visibility = if (it.getOverlayType() == 0) android.view.View.GONE else android.view.View.VISIBLE;
                (this_.overlay as? NitroOverlay<com.zomato.android.zcommons.overlay.NitroOverlayData>)?.setItem(it)

            }
            1 -> run {
                val this_ = target as FeedingIndiaCartFragment;
                val it = it as String?;

                // The toast is shown only while the fragment is attached and its activity is
                // neither finishing nor destroyed, so a late emission after the screen has gone
                // does nothing.
                if (this_.isAdded) {
                    val activity = this_.activity
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        Toast.makeText(this_.getContext(), it, Toast.LENGTH_SHORT).show();
                    }
                }

            }
            2 -> run {
                val this_ = target as GenericCartFragment;
                val it = it as com.zomato.android.zcommons.anim.DineActionProgressData;

                // The progress data is handed unchanged to the fragment's animation helper, which
                // runs the animation.
                this_.dineActionAnimHelper.value.start(it);

            }
            3 -> run {
                val this_ = target as GoldHistoryActivity;
                val it = it as com.zomato.commons.network.Resource<*>?;

                // A null resource is ignored. SUCCESS sets the overlay to type 0 and builds the
                // tabs. LOADING sets type 2. ERROR only rewrites the type on the overlay's current
                // data to 1 and passes that data back through setItem.
                it?.let { 
                                            when (it.status) {
                                                com.zomato.commons.network.Resource.Status.SUCCESS -> {
                                                    this_.overlay?.setOverlayType(0);
                                                    // apply changes the overlay's existing data object
                                                    // in place and hands the same object back to
                                                    // setItem. If the overlay has no data, setItem
                                                    // receives null.
                                                    this_.overlay?.setItem(this_.overlay?.data?.apply { overlayType = 0 });

                                                    (it.data as GenericTabsResponse?)?.let {
                                                        val osd = getItemAtOrNull(0, it.tabs);
                                                        // The tab strip is hidden only when a first tab
                                                        // exists and its title is the empty string. For
                                                        // example, tabs [title ""] hides it, while tabs
                                                        // [title "All"], a first tab with a null title, or
                                                        // no tabs at all leave it visible.
                                                        val isOsdDataEmpty = osd?.title?.let { it.length == 0 } ?: false;
                                                        if (isOsdDataEmpty) {
                                                            this_.tabLayout?.visibility = android.view.View.GONE
                                                        } else {
                                                            this_.tabLayout?.visibility = android.view.View.VISIBLE
                                                        };
                                                        // Each SUCCESS builds a new pager adapter from the
                                                        // whole response. The tab layout is attached after
                                                        // the adapter is set so the tabs are built from the
                                                        // new pages.
                                                        val adapter = GoldHistoryPagerAdapter(this_.supportFragmentManager, it);
                                                        this_.viewPager?.adapter = adapter;
                                                        this_.tabLayout?.setupWithViewPager(this_.viewPager);
                                                        it.title?.let {
                                                            // A null or blank title leaves whatever title the
                                                            // text view already shows.
                                                            if (!it.isBlank()) {
                                                                this_.titleTextView.setZTextData(
                                                                    ZTextData.Companion.create(
                                                                        26,
                                                                        text = it,
                                                                        colorAttr = android.R.attr.textColorPrimary
                                                                    )
                                                                );
                                                            }
                                                        }
                                                        // A response with button data shows the footer with
                                                        // that data. A response without it hides the footer,
                                                        // so one left over from an earlier response does not
                                                        // stay visible.
                                                        it.button?.let { footerData ->
                                                            this_.footerButton?.setButtonData(footerData, R.dimen.sushi_spacing_micro);
                                                            this_.footerButton?.visibility = android.view.View.VISIBLE;
                                                        } ?: run {
                                                            this_.footerButton?.visibility = android.view.View.GONE;
                                                        }

                                                    }
                                                }
                                                com.zomato.commons.network.Resource.Status.LOADING -> {
                                                    this_.overlay?.setOverlayType(2);
                                                    this_.overlay?.setItem(this_.overlay?.data?.apply { overlayType = 2 });
                                                }
                                                com.zomato.commons.network.Resource.Status.ERROR -> {
                                                    this_.overlay?.setItem(this_.overlay?.data?.apply { overlayType = 1 });
                                                }
                                                else -> Unit
                                            }
                                        }

            }
            4 -> run {
                val this_ = target as GenericFormActivity;
                val it = it as com.zomato.ui.atomiclib.data.action.ActionItemData?;

                // The action item, possibly null, is passed on with the activity as context and
                // the action-item-resolver flow type, and the handler decides what to open.
                OrderingClickActionHandler.handleClickAction(
                                    it,
                                    this_,
                                    flowType = com.zomato.android.zcommons.clickAction.FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
                                );

            }
            5 -> run {
                val this_ = target as NotificationPrefsFragment;
                val it = it as String?;

                // Unlike branch 1, this toast has no check that the fragment is attached or that
                // its activity is still alive.
                Toast.makeText(this_.getContext(), it, Toast.LENGTH_SHORT).show();

            }
            6 -> run {
                val this_ = target as ProMembershipViewModelImpl;
                val it = it as Event;

                // Only events whose type is a CrystalDataEvent or an OrderingActionEvent trigger
                // refreshData(true). Every other event type is ignored.
                when (it.type) {
                    is CrystalDataEvent, is OrderingActionEvent -> this_.refreshData(true)
                }

            }
            7 -> run {
                val this_ = target as GoldFaqFragment;
                val it = it as com.zomato.ui.atomiclib.data.button.ButtonData?;

                // A null button emission is ignored. Otherwise the click is forwarded to the
                // interaction listener, if one is set.
                it?.let { zButtonData ->
                    this_.interaction?.onFooterButtonClicked(zButtonData)
                }

            }
            8 -> run {
                val this_ = target as SubscriptionFragment;
                val it = it as Event

                // Only events carrying RefreshSubscriptionPage data refresh the page, and that
                // payload is passed to refreshPage.
                when (it.data) {
                    is RefreshSubscriptionPage -> this_.refreshPage(it.data as RefreshSubscriptionPage)
                }

            }
            9 -> run {
                val this_ = target as TrainOrderingFragment;
                val it = it as com.zomato.android.zcommons.overlay.NitroOverlayData;

                (this_.overlay as NitroOverlay<NitroOverlayData>).setItem(it)
                // The overlay always receives the new data. Overlay type 1 also empties the list
                // adapter, so stale rows do not show behind that overlay.
                when (it.overlayType) {
                    1 -> this_.adapter?.clearData()
                    else -> Unit
                }

            }
            10 -> run {
                val this_ = target as ZFEDashboardFragment;
                val it = it as List<ZFEPillData>

                // If the adapter has no horizontal rail, nothing happens. index is the rail's row
                // in the outer adapter, and every notification below targets that row with a
                // payload that names the position inside the rail.
                findHorizontalRailPosition(this_.adapter).first?.let { index ->
                    var holder: HorizontalRvData? = null
                    var postSelectedItem = -1

                    (this_.adapter?.getItem(index) as? HorizontalRvData)?.let { horizontalRvData ->
                        holder = horizontalRvData
                    }

                    // Each pill is matched by id to a position in the rail and that slot gets an
                    // ItemChanged payload. For example, pills A at position 0 and B at position 2
                    // with B selected send two payloads, and postSelectedItem ends at 2. When
                    // several pills are selected, the last one wins.
                    it.forEach { item ->
                        holder?.horizontalListItems?.indexOfFirst { it is ZFEPillData && it.id == item.id }?.let { position ->
                            if (item.isSelected == true) {
                                postSelectedItem = position
                            }

                            this_.adapter?.notifyItemChanged(
                                index,
                                com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.HorizontalListVR.HorizontalVRPayload.ItemChanged(
                                    position,
                                    item
                                )
                            )
                        }
                    }

                    // The extra notification for the selected pill is posted to the RecyclerView,
                    // so it runs after the per-item updates above have been dispatched. It carries
                    // a marker string instead of pill data.
                    if (postSelectedItem != -1) {
                        this_.recyclerView?.post {
                            this_.adapter?.notifyItemChanged(
                                index,
                                com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.HorizontalListVR.HorizontalVRPayload.ItemChanged(
                                    postSelectedItem,
                                    "Update Selected item"
                                )
                            )
                        }
                    }
                }

            }
            11 -> run {
                val this_ = target as ZPLFragment;
                val it = it as Boolean

                // The CTA container is only ever made visible here, never hidden. The button's
                // enabled state follows the emitted boolean on every emission.
                if (this_.shouldShowCtaContainer) {
                    this_.ctaContainer?.visibility = View.VISIBLE
                }
                this_.ctaButton?.isEnabled = it

            }
            12 -> run {
                val this_ = target as GenericBottomSheet;
                // A nullable list is accepted and passed as is to the sheet's onItemsLoaded.
                val it = it as List<*>?

                GenericBottomSheet.onItemsLoaded(this_, it)

            }
            13 -> run {
                val this_ = target as CrystalTopFragmentV2;

                (this_.getViewBinding() as FragmentCrystalTopHeaderBinding).header.icon?.apply {
                    scaleX = 2f
                    scaleY = 2f
                    // The header icon starts at twice its size and shrinks back to normal over one
                    // second, with a decelerate interpolator of factor 2.
                    animate().setDuration(1000L).scaleX(1f).scaleY(1f).setInterpolator(DecelerateInterpolator(2f)).start()
                }

            }
            14 -> run {
                val this_ = target as TipsCartBottomSheet;

                // The handler is created on first use and then reused across emissions. The
                // no-argument Handler constructor binds it to the looper of the thread that runs
                // this observer.
                if (this_.handler == null) {
                    this_.handler = Handler()
                }
                // Every emission schedules another runnable, built from the sheet, one second
                // later. Runnables already queued are not removed.
                this_.handler?.postDelayed(androidx.appcompat.widget.l1(this_, 27), 1000)

            }
            15 -> run {
                val this_ = target as DineCheckoutCartFragment;
                val it = it as GenericCartButton.GenericCartButtonData?;

                // Non-null button data shows the container and binds the data to the cart button.
                // Null data hides the container.
                it?.let {
                                            this_.cartButtonContainer?.visibility = View.VISIBLE
                                            this_.cartButton?.setData(it)
                                            // hasAnimatedCartButton lets the slide-in animation
                                            // run only on the first non-null emission for this
                                            // fragment instance. Later updates just rebind the
                                            // button.
                                            if (!this_.hasAnimatedCartButton) {
                                                this_.hasAnimatedCartButton = true
                                                val animation = AnimationUtils.loadAnimation(
                                                    this_.cartButtonContainer?.context,
                                                    R.anim.item_animation_slide_from_bottom
                                                )
                                                this_.cartButtonContainer?.startAnimation(animation)
                                            }
                                        } ?: run {
                                            // The view is GONE rather than invisible, so the
                                            // container takes no layout space while there is no
                                            // button data.
                                            this_.cartButtonContainer?.visibility = View.GONE
                                        }

            }
            16 -> run {
                val this_ = target as DineTimelineFragment;
                val it = it as DineTimelinePageModel

                // The page model carries one update flag per part: overlay, list items, header,
                // request type and load-more state. Only the flagged parts are applied, so a model
                // that changes only the header leaves the list untouched.
                if (it.getUpdateNitroOverlayData()) {
                    (this_.overlay as NitroOverlay<NitroOverlayData>).setItem(it.getNitroOverlayData())
                }

                if (it.getUpdateRvItems()) {
                    this_.adapter.setData(it.getRvItems())
                }

                if (it.getUpdatePageHeader()) {
                    this_.interaction?.setPageHeader(it.getHeaderData())
                }

                // When the flag is set but the model's request type is null, the fragment keeps
                // its current request type.
                if (it.getUpdateRequestType()) {
                    it.getRequestType()?.let {
                        this_.currentRequestType = it
                    }
                }

                if (it.getUpdateLoadMoreRequestStatus()) {
                    when (it.getLoadMoreRequestState()) {
                        // When loading more fails, the adapter gets the failed state and the
                        // model's items are also appended. The finished and loading states only
                        // update the state, and any other state is ignored.
                        com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter.LoadMoreRequestState.LOAD_FAILED -> {
                            this_.adapter.setLoadMoreState(it.getLoadMoreRequestState())
                            HelperAdapter.appendItems(this_.adapter, it.getRvItems())
                        }
                        com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter.LoadMoreRequestState.LOAD_FINISHED -> this_.adapter.setLoadMoreState(it.getLoadMoreRequestState())
                        com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter.LoadMoreRequestState.LOAD_MORE_LOADING -> this_.adapter.setLoadMoreState(it.getLoadMoreRequestState())
                        else -> Unit
                    }
                }

            }
            17 -> run {
                val this_ = target as DineTableReviewFragment;
                val it = it as com.zomato.ui.atomiclib.data.action.ActionItemData?

                if (this_.isAdded) {
                    val activity = this_.activity
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        val actionData = it?.actionData

                        // A null item or an item without action data does nothing. Deeplink
                        // actions are opened directly, and every other action type goes to the
                        // shared click handler.
                        if (actionData != null) {
                            if (actionData is com.zomato.ui.lib.data.action.DeeplinkActionData) {
                                val bundle = Bundle()
                                // The bundle passes the interaction source "dine_table_view" along
                                // with the deeplink.
                                bundle.putString("key_interaction_source", "dine_table_view")
                                Utils.openDeeplink(
                                    activity,
                                    actionData.url,
                                    bundle
                                )
                            } else {
                                OrderingClickActionHandler.handleActionItem(
                                    it,
                                    activity,
                                    flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
                                )
                            }
                        }
                    }
                }

            }
            18 -> run {
                val this_ = target as DineWelcomeFragment;
                val it = it as com.zomato.android.zcommons.overlay.NitroOverlayData;

                // sizeType is overwritten on the emitted object itself before it reaches the
                // overlay, so any other holder of that object sees the change too.
                it.sizeType = 5
                this_.overlay.setItem(it)

            }
            19 -> run {
                val this_ = target as FullScreenVideoPlayer0Fragment;
                // A null list is replaced by an empty one, so a null emission clears the adapter
                // instead of being skipped.
                val it = it as List<UniversalRvData>?

                this_.adapter.setData(it ?: arrayListOf())

            }
            20 -> run {
                val this_ = target as GenericHistoryFragment;

                // The emitted value is ignored, and each emission requests the initial search data
                // again.
                this_.getSearchViewModel().getInitialData();

            }
            21 -> run {
                val this_ = target as InstructionsFragment;
                val it = it as ChooseOneSnippetType1Data?

                this_.renderStickySnippet(it);

            }
            22 -> run {
                val this_ = target as CartFragmentViewModel;
                val it = it as Event

                // The safe cast gives null when the event carries some other data. In that case
                // both repo setters receive null and refreshSource becomes the text "null",
                // because toString on a null receiver returns that string.
                val cartRefreshPayload: CartRefreshPageData? = it.data as? CartRefreshPageData
                this_.cartRepo.setAdditionalPostbackParams(cartRefreshPayload?.getAdditionalPostbackParams())
                this_.cartRepo.updateCartPostParams(cartRefreshPayload?.getPostParams())
                this_.cartRepo.refreshSource = (cartRefreshPayload?.getSource()).toString()

                // The cart is refreshed only after the postback params, post params and source are
                // stored on the repo, so the refresh uses the values from this event.
                this_.refreshCart()

            }
            23 -> run {
                val this_ = target as CartFullPageFragment;

                // The emitted value is ignored. Each emission refreshes the cart with true, and
                // nothing happens when the fragment has no view model.
                this_.viewModel?.refreshCart(true);

            }
            24 -> run {
                val this_ = target as CartOosRecommendationFragment;
                val it = it as HeaderData

                // The header is made visible before its title and subtitle are bound from the
                // emitted header data, each with a fixed style and color.
                this_.header.visibility = View.VISIBLE
                this_.title.bindTextData(
                    ZTextData.Companion.create(34, it.title, colorRes = R.color.sushi_black)
                )
                this_.subtitle.bindTextData(
                    ZTextData.Companion.create(13, it.subtitle, colorRes = R.color.sushi_grey_700)
                )

            }
            25 -> run {
                val this_ = target as ChangeCustomizationFragment;
                val customizationData = it as CustomizationHelperData

                // The emitted object is changed in place: filterVR is set to true and addAction to
                // ADD_NEW before the item id is checked. The object therefore stays changed even
                // when nothing is opened.
                customizationData.filterVR = true
                customizationData.addAction = AddAction.ADD_NEW
                // A blank item id skips opening the customization. Any other id opens it with the
                // changed data.
                customizationData.itemId.takeIf { it.isBlank().not() }
                    ?.let {
                        this_.getCustomizationViewModel().openCustomization(customizationData)
                    }

            }
            26 -> run {
                val this_ = target as EDVFragment;

                // Each emission builds and shows a new yes/no discard dialog, whose listener is
                // bound to this fragment to handle the answer.
                ZomatoDialogSnippet.Builder(this_.getActivity()).apply {
                    title = this_.getString(R.string.edv_cart_discard_title)
                    message = this_.getString(R.string.edv_cart_discard_msg)
                    setNegativeButtonText(R.string.no)
                    setPositiveButtonText(R.string.yes)
                    dialogClickListener = EDVDiscardDialogListener(this_)
                }.show()

            }
            27 -> run {
                val this_ = target as MenuCartActivity;

                // isInBackground is set before showCartFragment is called with BACKGROUND mode, so
                // the flag already reads true while the cart fragment is being shown.
                this_.isInBackground = true
                this_.showCartFragment(
                    CartMode.BACKGROUND,
                    false
                )

            }
            28 -> run {
                val this_ = target as MenuVisibilityController;
                val it = it as Boolean

                // The emitted boolean is passed straight to the controller's visibility setter.
                this_.setVisible(it);

            }
            else -> run {
                // Every caseId outside 0 to 28, including negative ones, ends here. The target
                // must then be a MenuSearchFragment, and the linked-dish callback runs only when
                // its view model is a LinkedDishViewModel.
                val this_ = target as MenuSearchFragment;
                val it = it as com.library.zomato.ordering.menucart.linkeddish.AddedLinkedDishInfoModel;

                (this_.viewModel as? LinkedDishViewModel)?.onLinkedDishAdded(it)

            }
        }
    }
}
