/*
 * Backs a promo card. setItem stores a FeedMerchantPromoData, and the getters read its zPromo for
 * the type and the date range, returning GONE, 0, null or "" while either is missing. It overrides
 * the base colours with a white title and a blue accent, so the inherited subtitle (the timing
 * text) is shown in blue. The title is always empty and the header is always hidden.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodel;

import android.view.View;

import com.application.zomato.R;
import com.zomato.commons.helpers.ResourceUtils;
import com.zomato.restaurantkit.newRestaurant.models.FeedItemData;
import com.zomato.restaurantkit.newRestaurant.models.FeedMerchantPromoData;
import com.zomato.restaurantkit.newRestaurant.viewmodel.interfaces.HeaderSnippetProvider;
import com.zomato.restaurantkit.newRestaurant.viewmodel.interfaces.MerchantPostListener;
import com.zomato.ui.android.snippets.feed.FeedHeaderSnippet;
import com.zomato.ui.android.viewInterface.FeedItemView;

public final class PromoFeedItemViewModel
    extends BaseFeedItemViewModel implements HeaderSnippetProvider, FeedItemView {

  public final PromoFeedCallbacks callbacks;

  public FeedMerchantPromoData promo;

  public PromoFeedItemViewModel(PromoFeedCallbacks itemSelectedListener) {
    super(itemSelectedListener);
    this.callbacks = itemSelectedListener;
  }

  @Override
  public final int getShareButtonVisibility() {
    return promo == null ? View.GONE : promo.showShareButton() ? View.VISIBLE : View.GONE;
  }

  @Override
  public final int getBottomSeparatorType() {
    return promo == null ? 0 : promo.getBottomSeperatorType();
  }

  @Override
  public final String getItemType() {
    // Unlike the event card's fixed type, the type comes from the promo data and is empty when
    // that data is missing.
    return promo == null || promo.zPromo == null ? "" : promo.zPromo.getType();
  }

  @Override
  public final int getBottomSeparatorVisibility() {
    return promo != null && promo.isShowBottomSeparator() ? View.VISIBLE : View.GONE;
  }

  @Override
  public final FeedHeaderSnippet.Data getHeaderSnippetData() {
    return promo == null ? null : promo.feedHeaderSnippetData;
  }

  @Override
  public final FeedHeaderSnippet.FeedHeaderListener getHeaderCallbacks() {
    return callbacks;
  }

  @Override
  public final boolean shouldShowBottomDivider() {
    // Only separator type 5 hides the divider. With no promo the type is 0, so the divider shows.
    return getBottomSeparatorType() != 5;
  }

  @Override
  public final boolean isHeaderVisible() {
    return false;
  }

  @Override
  public final int getTitleColor() {
    return ResourceUtils.getColor(R.color.color_white);
  }

  @Override
  public final int getAccentColor() {
    return ResourceUtils.getColor(R.color.z_color_blue);
  }

  @Override
  public final String getTitle() {
    // An empty title makes the base isTitleVisible return false for every promo card.
    return "";
  }

  @Override
  public final String getTimingText() {
    // The two friendly dates fill start_date_to_end_date in start-then-end order. The result
    // becomes the card's subtitle through the base getSubtitle.
    return promo == null || promo.zPromo == null
        ? ""
        : ResourceUtils.getFormattedString(
        R.string.start_date_to_end_date,
        promo.zPromo.getFriendlyStartDate(),
        promo.zPromo.getFriendlyEndDate());
  }

  @Override
  public final void setItem(Object o) {
    promo = (FeedMerchantPromoData) o;
    notifyChange();
  }

  @Override
  public final FeedItemData getFeedItem() {
    return promo;
  }

  public interface PromoFeedCallbacks
      extends ItemSelectionListener, FeedHeaderSnippet.FeedHeaderListener, MerchantPostListener {
  }
}
