package com.zomato.android.book.nitro.ratebooking;

import android.app.Activity;
import android.view.View;

/** The page's back button: closes the screen the rating page is shown in. */
public final class BackClickListener implements View.OnClickListener {

  public final BookingRatingViewModel page;

  public BackClickListener(BookingRatingViewModel page) {
    this.page = page;
  }

  @Override
  public void onClick(View view) {
    if (view.getContext() instanceof Activity) {
      ((Activity) view.getContext()).onBackPressed();
    }
  }
}
