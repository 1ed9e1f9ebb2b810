/*
 * Sets the page's selectedOption to 1, the value populate picks without a visit prompt, and raises
 * that field's property notification.
 */
package com.zomato.android.book.nitro.ratebooking;

import android.view.View;

public final class SetVisitedListener implements View.OnClickListener {
    public final BookingRatingViewModel page;

    public SetVisitedListener(BookingRatingViewModel bookingRatingViewModel) {
        this.page = bookingRatingViewModel;
    }

    @Override
    public final void onClick(View view) {
        this.page.selectedOption = 1;
        this.page.notifyPropertyChanged(652);
    }
}
