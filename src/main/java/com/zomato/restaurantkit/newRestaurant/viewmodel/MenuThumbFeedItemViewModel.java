/*
 * Backs a menu-thumbnail strip. setItem stores a MenuThumbData, and every page getter reads its
 * image URL list, treating a missing item, a null list or an empty list as no pages. Page taps
 * forward the index, together with the item's menus and titles, to the click listener.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodel;

import com.application.zomato.R;
import com.zomato.commons.helpers.ListUtils;
import com.zomato.commons.helpers.ResourceUtils;
import com.zomato.restaurantkit.newRestaurant.models.MenuThumbData;
import com.zomato.restaurantkit.newRestaurant.recyclerview.adapters.MenuThumbClickListener;
import com.zomato.restaurantkit.newRestaurant.viewmodel.interfaces.BottomTextProvider;
import com.zomato.ui.atomiclib.utils.rv.ItemViewModel;

import java.util.List;

public final class MenuThumbFeedItemViewModel extends ItemViewModel implements BottomTextProvider {
  public MenuThumbData menuThumb;
  public final MenuThumbClickListener clickListener;

  public MenuThumbFeedItemViewModel(MenuThumbClickListener clickListener) {
    this.clickListener = clickListener;
  }

  @Override
  public final String getBottomText() {
    // Gives empty text when there are no images; otherwise gives the see_all_n string formatted
    // with the count. For example, 7 URLs give the see-all string for 7.
    return ListUtils.isNullOrEmpty(getImageUrls())
        ? ""
        : ResourceUtils.getStringWithCount(R.string.see_all_n, getImageUrls().size());
  }

  @Override
  public final boolean hasManyPages() {
    // Only more than five images counts as many pages: 5 URLs give false and 6 give true.
    return !ListUtils.isNullOrEmpty(getImageUrls()) && getImageUrls().size() > 5;
  }

  @Override
  public final boolean hasPageAt(int position) {
    return !ListUtils.isNullOrEmpty(getImageUrls()) && getImageUrls().size() > position;
  }

  @Override
  public final String getPageUrl(int position) {
    // A position at or past the end of the list gives an empty string instead of an index error.
    // For example, with 3 URLs, position 3 returns "".
    return ListUtils.isNullOrEmpty(getImageUrls()) || getImageUrls().size() <= position
        ? ""
        : getImageUrls().get(position);
  }

  @Override
  public final void onPageClicked(int index) {
    if (clickListener != null && menuThumb != null) {
      clickListener.onMenuThumbClicked(index, menuThumb.getMenus(), menuThumb.getTitles());
    }
  }

  public final List<String> getImageUrls() {
    return menuThumb == null ? null : menuThumb.getImageUrls();
  }

  @Override
  public final void setItem(Object o) {
    menuThumb = (MenuThumbData) o;
    notifyChange();
  }
}
