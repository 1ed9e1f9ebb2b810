package com.application.zomato.user.drawer

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.application.zomato.tabbed.data.HeaderDataWrapper
import com.application.zomato.user.drawer.tracking.DrawerTracking
import com.library.zomato.ordering.views.actionBar.ActionBarView
import com.zomato.android.zcommons.tabbed.data.ActionBarItemData
import com.zomato.commons.common.CommonsResult
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.listing.TextListingData
import com.zomato.ui.lib.data.listing.TextTagItemData
import com.zomato.ui.lib.utils.rv.viewrenderer.BottomContainerViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ListingViewRenderer
import com.zomato.zdatakit.userModals.UserCompact

/**
 * Backs the drawer. Every display field is derived from headerData, and clicks become one-shot
 * CommonsResult events that DrawerClickHandlerImpl consumes.
 */
class DrawerViewModel : ViewModel(), ListingViewRenderer.ListingCallback,
    BottomContainerViewRenderer.BottomContainerCallback, ActionBarView.ActionBarCallback {

    /**
     * Setting this updates every mapped field below. A null wrapper or a missing section maps
     * those fields to null.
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

    /**
     * postValue allows firing from any thread. Observers get the value on the main thread, and
     * only the last of several quick posts is delivered.
     */
    val userClickEvent = MutableLiveData<CommonsResult<UserCompact>>()
    val listingClickEvent = MutableLiveData<CommonsResult<TextListingData>>()
    val tagClickEvent = MutableLiveData<CommonsResult<TextTagItemData>>()
    val actionClickEvent = MutableLiveData<CommonsResult<ActionItemData?>>()
    val errorEvent = MutableLiveData<CommonsResult<String?>>()

    /**
     * This emits even when the image has no clickAction, so the handler receives a null action.
     */
    fun onHeaderImageClicked() {
        val data = headerData.value?.header?.image?.clickAction
        actionClickEvent.postValue(CommonsResult(data))
    }

    override fun onListingClicked(data: TextListingData) {
        listingClickEvent.postValue(CommonsResult(data))
        // Tracking receives an empty string when the title or its text is missing.
        DrawerTracking.trackItemClicked(data.title?.text ?: "")
    }

    /**
     * A null action item is reported as an error with the given message, which may itself be null.
     */
    override fun onActionItemResult(actionItemData: ActionItemData?, errorMessage: String?) {
        if (actionItemData != null) {
            actionClickEvent.postValue(CommonsResult(actionItemData))
        } else {
            errorEvent.postValue(CommonsResult(errorMessage))
        }
    }

    override fun onActionItemClicked(data: ActionBarItemData) {
        actionClickEvent.postValue(CommonsResult(data.clickAction))
        DrawerTracking.trackItemClicked(data.title?.text ?: "")
    }

    override fun onBottomContainerClicked(clickAction: ActionItemData) {
        actionClickEvent.postValue(CommonsResult(clickAction))
    }

    override fun onTagClicked(data: TextTagItemData) {
        tagClickEvent.postValue(CommonsResult(data))
        DrawerTracking.trackItemClicked(data.title?.text ?: "")
    }
}
