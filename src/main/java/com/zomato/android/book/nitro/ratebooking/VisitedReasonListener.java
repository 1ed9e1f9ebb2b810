/*
 * Handles button-set selection on a reason list. A check adds the reason to the store, recomputes
 * the submit state and sets the response item's selected flag. An uncheck removes the reason and
 * recomputes the submit state but leaves the flag untouched.
 */
package com.zomato.android.book.nitro.ratebooking;

import com.zomato.android.book.viewmodels.CheckItemVM;
import com.zomato.ui.android.buttonSet.ButtonSetItemListener;
import com.zomato.ui.android.nitro.responseitem.ResponseItemVM;

public final class VisitedReasonListener implements ButtonSetItemListener<CheckItemVM> {
    public final BookingRatingViewModel page;
    public final ResponseItemVM responseItem;

    public VisitedReasonListener(BookingRatingViewModel bookingRatingViewModel, ResponseItemVM responseItemVM) {
        this.page = bookingRatingViewModel;
        this.responseItem = responseItemVM;
    }
    @Override
    public final void onItemChecked(CheckItemVM checkItemVM) {
        BookingRatingViewModel.addSelectedReason(this.page, checkItemVM.priority, checkItemVM.getTitle());
        BookingRatingViewModel.updateSubmitState(this.page);
        // The flag is set to whether this reason is non-normal, so checking a normal reason after
        // a non-normal one turns it off. NotVisitedReasonListener would leave it on in that case.
        responseItem.setSelected(!checkItemVM.visible);
    }

    @Override
    public final void onItemUnchecked(CheckItemVM checkItemVM) {
        BookingRatingViewModel.removeSelectedReason(this.page, checkItemVM.priority, checkItemVM.getTitle());
        BookingRatingViewModel.updateSubmitState(this.page);
    }
}
