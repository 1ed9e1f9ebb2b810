/*
 * Holds the navigation drawer's state as two sources, headerData and drawerData. Each value the
 * drawer's views bind to is a Transformations.map of one source, so setting a source recomputes
 * its mapped values for active observers. Renderer and view callbacks turn taps into
 * CommonsResult-wrapped events on the user, listing, tag, action and error streams. Listing, tag
 * and action bar taps are also tracked through DrawerTracking. DrawerClickHandlerImpl observes the
 * user, tag, listing and action streams and does the navigation, so this class only posts events.
 */
package com.application.zomato.user.drawer

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import android.view.View
import com.application.zomato.R
import com.application.zomato.app.CommonLib
import com.application.zomato.tabbed.data.HeaderDataWrapper
import com.application.zomato.user.drawer.data.DynamicDrawerData
import com.application.zomato.user.drawer.tracking.DrawerTracking
import com.library.zomato.ordering.common.PreferencesManager
import com.library.zomato.ordering.views.actionBar.ActionBarView
import com.zomato.android.zcommons.tabbed.data.ActionBarItemData
import com.zomato.commons.common.CommonsResult
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.listing.TextListingData
import com.zomato.ui.lib.data.listing.TextTagItemData
import com.zomato.ui.lib.utils.rv.viewrenderer.BottomContainerViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ListingViewRenderer
import com.zomato.zdatakit.userModals.UserCompact

class DrawerViewModel : ViewModel(), ListingViewRenderer.ListingCallback,
    BottomContainerViewRenderer.BottomContainerCallback, ActionBarView.ActionBarCallback {

    /**
     * Source for the header, action bar, menu and footer mappings below; each mapping gives null
     * when the wrapper or its section is null.
     */
    val headerData = MutableLiveData<HeaderDataWrapper>()

    val titleText = Transformations.map(headerData) { it?.header?.title }
    val subtitleText = Transformations.map(headerData) { it?.header?.subtitle }
    val imageUrl = Transformations.map(headerData) { it?.header?.imageUrl }
    val badgeText = Transformations.map(headerData) { it?.header?.badgeText }
    val iconUrl = Transformations.map(headerData) { it?.header?.iconUrl }
    val tagListing = Transformations.map(headerData) { it?.header?.headerTransformerData }
    val bottomContainer = Transformations.map(headerData) { it?.header?.bottomContainerData }
    val imageData = Transformations.map(headerData) { it?.header?.image }

    init {
        // These mappings are created but their results are not kept.
        Transformations.map(headerData) { it?.header?.title }
        Transformations.map(headerData) { it?.header?.subtitle }
    }

    val imageBadgeText = Transformations.map(headerData) { it?.header?.badgeText }

    val actionBarTitle = Transformations.map(headerData) { it?.actionBar?.title }
    val actionBarSubtitle = Transformations.map(headerData) { it?.actionBar?.image }
    val profileName = Transformations.map(headerData) { it?.actionBar?.profileName }
    val profileImage = Transformations.map(headerData) { it?.actionBar?.profileImage }
    val menuItems = Transformations.map(headerData) { it?.actionBar?.menuItems }

    val menuIcon = Transformations.map(headerData) { it?.menu?.iconUrl }
    val menuBadge = Transformations.map(headerData) { it?.menu?.badgeText }

    val footerText = Transformations.map(headerData) { it?.footer?.title }
    val footerImage = Transformations.map(headerData) { it?.footer?.image }
    val footerAction = Transformations.map(headerData) { it?.footer?.clickAction }

    /** The drawer's dynamic part (profile header, toolbar buttons, footer items), set by the host. */
    val drawerData = MutableLiveData<DynamicDrawerData>()

    /**
     * Uses setValue, so LiveData requires this to be called on the main thread. Passing null turns
     * every drawerData mapping to its empty case: null text, GONE views, the default image size
     * and a non-full-width button.
     */
    fun setDrawerData(data: DynamicDrawerData?) {
        drawerData.value = data
    }

    val toolbarActions = Transformations.map(drawerData) { it?.toolbarActions }

    /** The footer's two items are the side bar's. */
    private fun footerItem(data: DynamicDrawerData?, index: Int) = data?.sideBarData?.items?.getOrNull(index)

    /**
     * Null when ResourceUtils has no context; otherwise the item's icon color is resolved through
     * ViewUtils2.
     */
    private fun iconColor(item: HeaderDataWrapper.SideBarItem?): Int? =
        ResourceUtils.getContext()?.let { ViewUtils2.getColorFromData(it, item?.iconData?.color) }

    val firstItemText = Transformations.map(drawerData) { footerItem(it, 0)?.title?.text }
    val firstItemIcon = Transformations.map(drawerData) { footerItem(it, 0)?.iconData?.code }
    val firstItemIconColor = Transformations.map(drawerData) { iconColor(footerItem(it, 0)) }
    /**
     * With a side bar of one item, the first item is VISIBLE and the second is GONE, because
     * getOrNull(1) gives null.
     */
    val firstItemVisibility = Transformations.map(drawerData) { if (footerItem(it, 0) == null) View.GONE else View.VISIBLE }
    val secondItemText = Transformations.map(drawerData) { footerItem(it, 1)?.title?.text }
    val secondItemIcon = Transformations.map(drawerData) { footerItem(it, 1)?.iconData?.code }
    val secondItemIconColor = Transformations.map(drawerData) { iconColor(footerItem(it, 1)) }
    val secondItemVisibility = Transformations.map(drawerData) { if (footerItem(it, 1) == null) View.GONE else View.VISIBLE }

    /** The server's size (dp) in px, else the 68dp the header's circle is drawn with. */
    val profileImageSize = Transformations.map(drawerData) {
        // Any non-null server value replaces the default, including 0.
        it?.profileImageSize?.let { dp -> ViewUtils2.dpToPx(dp) } ?: ResourceUtils.getDimensionPixelOffset(R.dimen.size_68)
    }
    val title = Transformations.map(drawerData) { it?.headerData?.title }
    val subtitle = Transformations.map(drawerData) { it?.headerData?.subtitle }
    val bottomButtonData = Transformations.map(drawerData) { it?.headerData?.bottomButton }
    /**
     * Compared with true, so a null drawerData or a missing flag both give false.
     */
    val isBottomButtonFullWidth = Transformations.map(drawerData) { it?.isBottomButtonFullWidth == true }
    val bottomButtonLayoutConfig = Transformations.map(drawerData) { it?.bottomButtonLayoutConfig }
    val profileHeaderContentDescription = Transformations.map(drawerData) { it?.headerData?.title?.text }
    val profileHeaderVisibility = Transformations.map(drawerData) { if (it?.headerData == null) View.GONE else View.VISIBLE }
    val profileImageContainerVisibility = Transformations.map(drawerData) {
        // Hidden only when both image and imageUrl are null; either one alone keeps the container
        // visible.
        if (it?.headerData?.image == null && it?.headerData?.imageUrl == null) View.GONE else View.VISIBLE
    }

    /**
     * Every event is posted with postValue, so it may be sent from any thread. If several values
     * are posted before the main thread runs, observers see only the last one.
     */
    val userClickEvent = MutableLiveData<CommonsResult<UserCompact?>>()
    val listingClickEvent = MutableLiveData<CommonsResult<TextListingData>>()
    val tagClickEvent = MutableLiveData<CommonsResult<TextTagItemData>>()
    val actionClickEvent = MutableLiveData<CommonsResult<ActionItemData?>>()
    val errorEvent = MutableLiveData<CommonsResult<String?>>()

    /** The same action stream, by the name the drawer's views post to. */
    val actionItemClickEvent get() = actionClickEvent
    val bottomClickActionEvent get() = actionClickEvent
    val actionLiveData get() = actionClickEvent

    /** The key of a banner the user dismissed; the drawer counts the dismissal under it. */
    val dismissBannerEvent = MutableLiveData<CommonsResult<String>>()

    fun onHeaderImageClicked() {
        // A header image without a click action still posts CommonsResult(null);
        // onSideBarItemClicked, by contrast, posts nothing in that case.
        val data = headerData.value?.header?.image?.clickAction
        actionClickEvent.postValue(CommonsResult(data))
    }

    /** A tap on the profile header: the signed-in user, or null (the login) for a guest. */
    fun onProfileHeaderClicked() {
        // A signed-in user is sent as a UserCompact with only its id set, read from
        // PreferencesManager.
        val user = if (CommonLib.isUserLoggedIn()) UserCompact().apply { id = PreferencesManager.getUserId() } else null
        userClickEvent.postValue(CommonsResult(user))
    }

    /** A tap on the side bar's item at [index] runs its click action. */
    fun onSideBarItemClicked(index: Int) {
        // An index past the side bar's items, or an item with no click action, posts nothing.
        footerItem(drawerData.value, index)?.clickAction?.let { actionLiveData.postValue(CommonsResult(it)) }
    }

    override fun onListingClicked(data: TextListingData) {
        listingClickEvent.postValue(CommonsResult(data))
        // A listing without a title is tracked with an empty title.
        DrawerTracking.trackItemClicked(data.title?.text ?: "")
    }

    override fun onActionItemResult(actionItemData: ActionItemData?, errorMessage: String?) {
        // When the action is null, the error message goes to errorEvent instead; that message may
        // itself be null.
        if (actionItemData != null) {
            actionClickEvent.postValue(CommonsResult(actionItemData))
        } else {
            errorEvent.postValue(CommonsResult(errorMessage))
        }
    }

    override fun onActionItemClicked(data: ActionBarItemData) {
        // The bar item's clickAction is posted even when it is null.
        actionClickEvent.postValue(CommonsResult(data.clickAction))
        DrawerTracking.trackItemClicked(data.title?.text ?: "")
    }

    override fun onBottomContainerClicked(clickAction: ActionItemData) {
        actionClickEvent.postValue(CommonsResult(clickAction))
    }

    override fun onTagClicked(data: TextTagItemData) {
        tagClickEvent.postValue(CommonsResult(data))
        // Tags are tracked the same way as listings, by title text.
        DrawerTracking.trackItemClicked(data.title?.text ?: "")
    }
}
