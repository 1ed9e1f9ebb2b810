package com.zomato.android.book.nitro.ratebooking;

import android.view.View;

/**
 * The submit button: sends the rating, a no-show when "not visited" was picked (option 2), else
 * the stars given.
 */
public final class MenuItemBuilder implements View.OnClickListener {

  public final BookingRatingViewModel page;

  public MenuItemBuilder(BookingRatingViewModel page) {
    this.page = page;
  }

  @Override
  public void onClick(View view) {
    if (!page.submitEnabled) return;
    boolean isNoShow = page.selectedOption == 2;
    int rating = page.ratingItem != null ? page.ratingItem.currentRating : 0;
    page.store.submitRating(isNoShow, rating);
  }
}
