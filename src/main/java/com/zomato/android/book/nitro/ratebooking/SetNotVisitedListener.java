/*
 * Sets the page's selectedOption to 2, a value populate never assigns, and raises that field's
 * property notification.
 */
package com.zomato.android.book.nitro.ratebooking;

import android.view.View;

public final class SetNotVisitedListener implements View.OnClickListener {
    public final BookingRatingViewModel page;

    public SetNotVisitedListener(BookingRatingViewModel bookingRatingViewModel) {
        this.page = bookingRatingViewModel;
    }

    @Override
    public final void onClick(View view) {
        this.page.selectedOption = 2;
        this.page.notifyPropertyChanged(652);
    }
}
