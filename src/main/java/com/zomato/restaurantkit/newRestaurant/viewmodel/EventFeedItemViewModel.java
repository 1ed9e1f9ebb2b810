/*
 * Backs an event card in the feed. setItem stores a FeedMerchantEventData and notifies bindings,
 * and each getter reads from that item, returning GONE, 0, null or an empty string while it is
 * unset. Card taps open the event through EventFeedCallbacks, and the share listener reports the
 * item through the same callbacks. Those callbacks also serve as the header listener and, through
 * the base constructor, as the selection listener.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodel;

import android.view.View;

import com.zomato.chatsdk.activities.ViewClickDispatcher;
import com.zomato.restaurantkit.newRestaurant.models.FeedItemData;
import com.zomato.restaurantkit.newRestaurant.models.FeedMerchantEventData;
import com.zomato.restaurantkit.newRestaurant.viewmodel.interfaces.FeedItemClickListener;
import com.zomato.restaurantkit.newRestaurant.viewmodel.interfaces.HeaderSnippetProvider;
import com.zomato.restaurantkit.newRestaurant.viewmodel.interfaces.MerchantPostListener;
import com.zomato.ui.android.snippets.feed.FeedHeaderSnippet;
import com.zomato.ui.android.viewInterface.FeedItemView;
import com.zomato.zdatakit.restaurantModals.ZEvent;

public final class EventFeedItemViewModel
    extends BaseFeedItemViewModel
    implements HeaderSnippetProvider, FeedItemView {
  public final EventShareClickListener shareClickListener = new EventShareClickListener();
  public final ViewClickDispatcher updateListener = new ViewClickDispatcher(this, 23);

  public final EventFeedCallbacks callbacks;

  public FeedMerchantEventData merchantEvent;

  public EventFeedItemViewModel(EventFeedCallbacks itemSelectedListener) {
    super(itemSelectedListener);
    this.callbacks = itemSelectedListener;
  }

  @Override
  public final int getShareButtonVisibility() {
    // The button is visible only when an item is set and its showShareButton is true. Through the
    // base getSidePadding, a visible button also means zero side padding.
    return merchantEvent == null ? View.GONE : merchantEvent.showShareButton() ? View.VISIBLE : View.GONE;
  }

  @Override
  public final int getBottomSeparatorType() {
    return merchantEvent == null ? 0 : merchantEvent.getBottomSeperatorType();
  }

  @Override
  public final String getItemType() {
    return "EVENT";
  }

  @Override
  public final int getBottomSeparatorVisibility() {
    return merchantEvent == null ? View.GONE : merchantEvent.isShowBottomSeparator() ? View.VISIBLE : View.GONE;
  }

  @Override
  public final FeedHeaderSnippet.Data getHeaderSnippetData() {
    return merchantEvent == null ? null : merchantEvent.feedHeaderSnippetData;
  }

  public final void onEventClicked() {
    if (callbacks != null && merchantEvent != null) {
      // The event is passed as stored; only the callbacks and merchantEvent are checked before the
      // call.
      callbacks.openEvent(merchantEvent.zEvent);
    }
  }

  @Override
  public final FeedHeaderSnippet.FeedHeaderListener getHeaderCallbacks() {
    return callbacks;
  }

  @Override
  public final boolean shouldShowBottomDivider() {
    return false;
  }

  @Override
  public final boolean isHeaderVisible() {
    return true;
  }

  @Override
  public final String getTitle() {
    // With no item or no event the title is "", which makes the base isTitleVisible hide it.
    return merchantEvent == null || merchantEvent.zEvent == null ? "" : merchantEvent.zEvent.getTitle();
  }

  @Override
  public final String getTimingText() {
    return merchantEvent == null || merchantEvent.zEvent == null ? "" : merchantEvent.zEvent.getFriendlyTiming();
  }

  @Override
  public final void setItem(Object o) {
    // Any object that is not a FeedMerchantEventData makes this cast throw ClassCastException.
    // notifyChange then refreshes every bound property at once.
    merchantEvent = (FeedMerchantEventData) o;
    notifyChange();
  }

  @Override
  public final FeedItemData getFeedItem() {
    return merchantEvent;
  }

  public final class EventShareClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
      if (callbacks != null && merchantEvent != null) {
        // Always reports position 0 together with the whole item.
        callbacks.onItemClicked(0, merchantEvent);
      }
    }
  }

  public interface EventFeedCallbacks
      extends ItemSelectionListener, FeedHeaderSnippet.FeedHeaderListener, FeedItemClickListener,
      MerchantPostListener {
    /** Opens the page of the event that the card shows. */
    void openEvent(ZEvent event);
  }
}
