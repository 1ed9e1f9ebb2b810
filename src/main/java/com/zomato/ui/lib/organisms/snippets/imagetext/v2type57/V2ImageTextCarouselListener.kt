/*
 * Handles events from a carousel gallery inside the type-57 snippet by working on its
 * V2ImageTextSnippetState. Most callbacks are empty; only touch and item click do anything. Both
 * write flags onto the state's data object, which the snippet view also binds. An item click hides
 * the outer right container later, finds the media item at the current index, passes the click to
 * the restaurant handler, then records it with the click tracker.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type57

import com.google.android.play.core.appupdate.d_2
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.TrackingItem
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryView
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvDataItem
import com.zomato.ui.lib.organisms.snippets.interactions.RestaurantInteractionHandler

/**
 * Data, interaction, rootView and the current index are read from this state at callback time, not
 * at construction, so they reflect the snippet's latest bind.
 */
class V2ImageTextCarouselListener(val view: V2ImageTextSnippetState) : CarouselGalleryView.CarouselGalleryListener {

    override fun updateCarousalGalleryCurrentItemId(itemId: String?, isSelected: Boolean?) {}

    override fun onCarouselBottomRightTagClicked(
        data: ActionItemData?,
        carouselData: ZCarouselGalleryRvData?,
        trackingItem: TrackingItem?
    ) {

    }

    override fun onCarouselItemButtonClicked(data: ActionItemData?) {}

    override fun onCarouselType9ItemRatingClicked(position: Int, data: ActionItemData?) {}

    override fun onCarouselCloseIconClicked(data: ActionItemData?, carouselData: ZCarouselGalleryRvData?) {}

    override fun onCarouselGalleryItemActionButtonClicked(data: ActionItemData?, itemData: UniversalRvData?) {}

    override fun toggleCarouselAutoScroll(data: ActionItemData?) {}

    override fun onToggleInteracted(data: ToggleButtonData?, sourceId: String) {}

    override fun onVideoPlaybackEnded(url: String) {}

    override fun onCarouselGalleryViewed(carouselData: ZCarouselGalleryRvData?) {}

    override fun onVideoCarouselPositionChange(position: String?, isAutoScrolled: Boolean, videoDuration: Long) {}

    override fun onCarouselTouch() {
        // The null-aware call makes this do nothing while no data is bound.
        view.data?.enableScrolling = false
    }

    override fun onCarouselGalleryItemClicked(item: ZCarouselGalleryRvDataItem) {
        (view).rootView.post { view.hideOuterRight() }
        view.data?.carouselData?.shouldAutoScroll = false
        view.data?.enableScrolling = false
        val currentItemIndex = view.getCurrentItemIndex()
        val mediaCarouselItem = view.data?.mediaCarousel?.let {
            // When mediaCarousel is null the item is null, and the handler below then gets a null
            // clickAction.
            ListUtils2.getOrNull(currentItemIndex, it)
        }

        view.interaction?.let {
            // Interactions of any other type get no click.
            if (it is RestaurantInteractionHandler) {
                it.onRestaurantClick(
                    view.data,
                    mediaCarouselItem?.clickAction,
                    view.data?.secondaryClickAction
                )
            }
        }

        // Fall back to the snippet's tracking data when the media item has none
        if (mediaCarouselItem != null && mediaCarouselItem.trackingDataList == null) {
            mediaCarouselItem.trackingDataList = view.data?.getTrackingDataList()
        }
        // The chain stops without tracking if either call yields null; if the tracker exists, a
        // null item is still passed to it.
        d_2.u_2?.getClickTracker()?.trackClick(mediaCarouselItem)
    }

    override fun pushTrackingEvent(eventName: String, trackingList: MutableList<String>?) {}

    override fun onVideoSoundToggled(isSound: Boolean) {}

    override fun incrementMediaRequestCount() {
    }
}
