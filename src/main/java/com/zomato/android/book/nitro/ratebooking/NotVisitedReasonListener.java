/*
 * Handles checkbox-group changes on a reason list. Each check or uncheck is mirrored into the
 * store's selected reasons and the submit state is recomputed. For a non-normal reason only, the
 * response item's selected flag follows the check state.
 */
package com.zomato.android.book.nitro.ratebooking;

import com.zomato.android.book.viewmodels.CheckItemVM;
import com.zomato.ui.android.buttonSet.ZCheckboxGroup;
import com.zomato.ui.android.nitro.responseitem.ResponseItemVM;

public final class NotVisitedReasonListener implements ZCheckboxGroup.CheckboxGroupItemListener<CheckItemVM> {
    public final BookingRatingViewModel page;
    public final ResponseItemVM responseItem;

    public NotVisitedReasonListener(BookingRatingViewModel bookingRatingViewModel, ResponseItemVM responseItemVM) {
        this.page = bookingRatingViewModel;
        this.responseItem = responseItemVM;
    }

    @Override
    public final void onItemChecked(CheckItemVM checkItemVM) {
        BookingRatingViewModel.addSelectedReason(this.page, checkItemVM.priority, checkItemVM.getTitle());
        BookingRatingViewModel.updateSubmitState(this.page);
        // visible holds isReasonTypeNormal, copied in populate or VisitedRatingListener. Checking
        // a normal reason leaves the flag as it was, so it stays set by any non-normal reason
        // checked earlier.
        if (!checkItemVM.visible) {
            this.responseItem.setSelected(true);
        }
    }

    @Override
    public final void onItemUnchecked(CheckItemVM checkItemVM) {
        BookingRatingViewModel.removeSelectedReason(this.page, checkItemVM.priority, checkItemVM.getTitle());
        BookingRatingViewModel.updateSubmitState(this.page);
        if (!checkItemVM.visible) {
            this.responseItem.setSelected(false);
        }
    }
}
