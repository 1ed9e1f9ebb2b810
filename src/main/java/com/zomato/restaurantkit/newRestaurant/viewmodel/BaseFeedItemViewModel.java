/*
 * Base class for feed card view models. Each subclass supplies its bound item, title, timing text,
 * share-button visibility and header data, and this class turns those into the subtitle, colours,
 * side padding and header accessors that card views read. The constructor builds one
 * ItemActionHandler around this instance and the given selection listener, and every subclass
 * exposes that handler through getActionHandler.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodel;

import android.graphics.Color;
import android.text.TextUtils;

import com.application.zomato.R;
import com.zomato.commons.helpers.ResourceUtils;
import com.zomato.restaurantkit.newRestaurant.models.FeedItemData;
import com.zomato.restaurantkit.newRestaurant.v14respage.viewholder.ItemActionHandler;
import com.zomato.restaurantkit.newRestaurant.viewmodel.interfaces.TitleProvider;
import com.zomato.restaurantkit.newRestaurant.viewmodel.interfaces.ViewModelHost;
import com.zomato.ui.android.snippets.feed.FeedHeaderSnippet;
import com.zomato.ui.atomiclib.utils.rv.ItemViewModel;

public abstract class BaseFeedItemViewModel<T extends FeedItemData> extends ItemViewModel<T>
    implements ViewModelHost, TitleProvider {
  public final ItemActionHandler actionHandler;

  public BaseFeedItemViewModel(ItemSelectionListener itemSelectedListener) {
    // The handler is built once here and the field is final, so getActionHandler returns the same
    // instance for the life of the view model.
    actionHandler = new ItemActionHandler(1, BaseFeedItemViewModel.this, itemSelectedListener);
  }

  @Override
  public int getAccentColor() {
    return ResourceUtils.getColor(R.color.z_red);
  }

  @Override
  public int getTitleColor() {
    return Color.WHITE;
  }

  public abstract T getFeedItem();

  @Override
  public final int getSidePadding() {
    // View.VISIBLE is 0 and View.GONE is 8, so a card that shows its share button gets no side
    // padding. A card without one gets the nitro_side_padding offset: GONE (8) is not 0, so the
    // offset is returned.
    return getShareButtonVisibility() != 0 ? ResourceUtils.getDimensionPixelOffset(R.dimen.nitro_side_padding) : 0;
  }

  @Override
  public final ItemActionHandler getActionHandler() {
    return actionHandler;
  }

  /** View.VISIBLE or View.GONE: whether the card shows its share button. */
  public abstract int getShareButtonVisibility();

  public abstract String getTimingText();

  public abstract FeedHeaderSnippet.Data getHeaderSnippetData();

  public abstract FeedHeaderSnippet.FeedHeaderListener getHeaderCallbacks();

  /** HeaderSnippetProvider's names for the header each card supplies. */
  public FeedHeaderSnippet.Data getHeaderData() {
    // This only delegates to getHeaderSnippetData, so subclasses change the header by overriding
    // that method rather than this one.
    return getHeaderSnippetData();
  }

  public FeedHeaderSnippet.FeedHeaderListener getHeaderListener() {
    return getHeaderCallbacks();
  }

  /** A card's subtitle is its timing, in its accent colour; it has no description. */
  @Override
  public String getSubtitle() {
    return getTimingText();
  }

  @Override
  public int getSubtitleColor() {
    return getAccentColor();
  }

  @Override
  public String getDescription() {
    return "";
  }

  @Override
  public boolean isTitleVisible() {
    // Both null and "" hide the title. The promo card relies on this by always returning "".
    return !TextUtils.isEmpty(getTitle());
  }

  /** Cards add no spacing of their own above or below. */
  @Override
  public int getTopSpacing() {
    return 0;
  }

  @Override
  public int getBottomSpacing() {
    return 0;
  }

  public interface ItemSelectionListener {
    void onItemSelected(FeedItemData data);
  }
}
