/*
 * Tapping hides the view model's confirmation item: the visibility flag is cleared, then its
 * observers are notified so bound views redraw. Without a confirmation item the tap does nothing.
 */
package com.zomato.android.book.nitro.seatedflow;

import android.view.View;

/** The button of a reason's confirmation: tapping it closes that confirmation. */
public class SeatedFlowConfirmationAction implements View.OnClickListener {
    private final SeatedFlowViewModel viewModel;

    public SeatedFlowConfirmationAction(SeatedFlowViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onClick(View v) {
        if (viewModel.confirmationItemVM != null) {
            viewModel.confirmationItemVM.isVisible = false;
            viewModel.confirmationItemVM.notifyPropertyChanged(72);
        }
    }
}
