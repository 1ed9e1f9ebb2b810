/*
 * Backs a special-menu card. setItem stores a FeedSpecialMenuData, and the title, date range, type
 * and menu pages all come from its zSpecialMenu. The page getters walk from the item down to each
 * page and return 0, false or "" at the first missing link. Page taps and header events go to
 * SpecialMenuCallbacks, which the base constructor also receives as the selection listener.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodel;

import android.view.View;

import com.application.zomato.R;
import com.zomato.commons.helpers.ListUtils;
import com.zomato.commons.helpers.ResourceUtils;
import com.zomato.restaurantkit.newRestaurant.models.FeedItemData;
import com.zomato.restaurantkit.newRestaurant.models.FeedSpecialMenuData;
import com.zomato.restaurantkit.newRestaurant.viewmodel.interfaces.BottomTextProvider;
import com.zomato.restaurantkit.newRestaurant.viewmodel.interfaces.FeedItemClickListener;
import com.zomato.restaurantkit.newRestaurant.viewmodel.interfaces.HeaderSnippetProvider;
import com.zomato.restaurantkit.newRestaurant.viewmodel.interfaces.MerchantPostListener;
import com.zomato.ui.android.snippets.feed.FeedHeaderSnippet;
import com.zomato.ui.android.viewInterface.FeedItemView;
import com.zomato.zdatakit.restaurantModals.RestaurantMenu;

import java.util.List;

public final class SpecialMenuFeedItemViewModel
    extends BaseFeedItemViewModel
    implements BottomTextProvider, HeaderSnippetProvider, FeedItemView {
  public final SpecialMenuCallbacks callbacks;

  public FeedSpecialMenuData specialMenu;

  public SpecialMenuFeedItemViewModel(SpecialMenuCallbacks itemSelectedListener) {
    super(itemSelectedListener);
    this.callbacks = itemSelectedListener;
  }

  @Override
  public final int getShareButtonVisibility() {
    return specialMenu == null ? View.GONE : specialMenu.showShareButton() ? View.VISIBLE : View.GONE;
  }

  @Override
  public final int getBottomSeparatorType() {
    return specialMenu == null ? 0 : specialMenu.getBottomSeperatorType();
  }

  @Override
  public final String getItemType() {
    return specialMenu == null || specialMenu.zSpecialMenu == null ? "" : specialMenu.zSpecialMenu.getType();
  }

  @Override
  public final int getBottomSeparatorVisibility() {
    return specialMenu != null && specialMenu.isShowBottomSeparator() ? View.VISIBLE : View.GONE;
  }

  public final int getPageCount() {
    // hasManyPages and getBottomText both build on this count, so a missing item, special menu or
    // page list counts as zero pages.
    return specialMenu == null || specialMenu.zSpecialMenu == null || specialMenu.zSpecialMenu.getMenuPages() == null
        ? 0
        : specialMenu.zSpecialMenu.getMenuPages().size();
  }

  @Override
  public final String getPageUrl(int pageNum) {
    // The checks run in order so that each later call is reached only when the earlier links
    // exist. A missing page list, an index at or past its size, or a null page entry all give "".
    // For example, with 3 pages, pageNum 3 returns "".
    return specialMenu == null
        || specialMenu.zSpecialMenu == null
        || specialMenu.zSpecialMenu.getMenuPages() == null
        || specialMenu.zSpecialMenu.getMenuPages().size() <= pageNum
        || specialMenu.zSpecialMenu.getMenuPages().get(pageNum) == null
        ? ""
        : specialMenu.zSpecialMenu.getMenuPages().get(pageNum).getUrl();
  }

  @Override
  public final FeedHeaderSnippet.Data getHeaderSnippetData() {
    return specialMenu == null ? null : specialMenu.feedHeaderSnippetData;
  }

  @Override
  public final FeedHeaderSnippet.FeedHeaderListener getHeaderCallbacks() {
    return callbacks;
  }

  @Override
  public final boolean shouldShowBottomDivider() {
    // Follows the same rule as the promo card: only separator type 5 hides the divider. A missing
    // item gives type 0, so the divider shows.
    return getBottomSeparatorType() != 5;
  }

  @Override
  public final boolean isHeaderVisible() {
    return true;
  }

  @Override
  public final void onPageClicked(int position) {
    if (callbacks != null) {
      // The item is passed as stored, even when unset; only a missing callbacks object stops the
      // call.
      callbacks.onItemClicked(position, specialMenu);
    }
  }

  @Override
  public final boolean hasManyPages() {
    // Six or more pages count as many; 5 pages give false.
    return getPageCount() > 5;
  }

  @Override
  public final boolean hasPageAt(int position) {
    // Repeats getPageCount's null chain, then accepts positions below the page count. For example,
    // with 4 pages, position 3 gives true and position 4 gives false.
    if (specialMenu != null && specialMenu.zSpecialMenu != null) {
      List<RestaurantMenu> menuPages = specialMenu.zSpecialMenu.getMenuPages();
      return !ListUtils.isNullOrEmpty(menuPages) && menuPages.size() > position;
    }

    return false;
  }

  @Override
  public final String getBottomText() {
    // Unlike the menu-thumb strip, there is no empty check, so a card with no pages still gets the
    // see-all string formatted for 0.
    return ResourceUtils.getStringWithCount(R.string.see_all_n, getPageCount());
  }

  @Override
  public final String getTitle() {
    // The title is the special menu's text, so a missing item or special menu hides the title
    // through isTitleVisible.
    return specialMenu == null || specialMenu.zSpecialMenu == null ? "" : specialMenu.zSpecialMenu.getText();
  }

  @Override
  public final String getTimingText() {
    return specialMenu == null || specialMenu.zSpecialMenu == null
        ? ""
        : ResourceUtils.getFormattedString(
        R.string.start_date_to_end_date,
        specialMenu.zSpecialMenu.getFriendlyStartDate(),
        specialMenu.zSpecialMenu.getFriendlyEndDate());
  }

  @Override
  public final void setItem(Object o) {
    specialMenu = (FeedSpecialMenuData) o;
    notifyChange();
  }

  @Override
  public final FeedItemData getFeedItem() {
    return specialMenu;
  }

  public interface SpecialMenuCallbacks
      extends ItemSelectionListener, FeedItemClickListener, FeedHeaderSnippet.FeedHeaderListener,
      MerchantPostListener {
  }
}
