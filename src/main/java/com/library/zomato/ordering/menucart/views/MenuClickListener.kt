/*
 * Single click listener whose kind picks the owner and the action. The actions are closing a cart
 * fragment's activity, closing a bottom-sheet helper activity, dismissing the cart action sheet,
 * advancing the EDV flow or toggling menu stories. The owner's type must match its kind, or the
 * cast throws ClassCastException.
 */
package com.library.zomato.ordering.menucart.views

import android.view.View
import com.library.zomato.ordering.menucart.viewmodels.EDVFragmentViewModel
import com.zomato.commons.helpers.CollectionUtils

class MenuClickListener(
    val owner: Any?,
    val kind: Int,
) : View.OnClickListener {
    public override fun onClick(v: View?) {
        when (this.kind) {
            0 -> {
                (owner as BaseCartFragment).finishActivitySafely();
            }
            1 -> {
                (owner as BottomSheetHelperActivity).handleClose();
            }
            2 -> {
                (owner as CartActionBottomSheet).dismissSheet();
            }
            3 -> {
                val edvFragment = owner as EDVFragment;
                val edvFragmentViewModel: EDVFragmentViewModel? = edvFragment.viewModel;
                if (edvFragmentViewModel != null) {
                    val tracker = edvFragmentViewModel.tracker;
                    if (tracker != null) {
                        // The tracker gets the selected count (0 when unset), the input text
                        // turned non-null, and the pickup flag (false without a repo).
                        val resId: Int? = edvFragmentViewModel.selectedCount.value;
                        tracker.trackButtonClicked(if (resId != null) resId else 0, CollectionUtils.getNonNullString(edvFragmentViewModel.inputText.value), (edvFragmentViewModel.repo)?.isPickupFlow() ?: false);
                    }
                    // Submit takes priority over proceed. When neither is allowed, the click is
                    // only tracked, and with no view model it does nothing.
                    if (edvFragmentViewModel.canSubmit()) {
                        edvFragmentViewModel.submit(true);
                    }
                    else if (edvFragmentViewModel.canProceed()) {
                        edvFragmentViewModel.proceedTo(edvFragmentViewModel.getNextStep());
                    }
                }
            }
            else -> {
                val storiesFragment = owner as MenuStoriesFragment;
                // Both branches pass the fragment's current isToggled value to its toggle handler.
                if (storiesFragment.isToggled) {
                    storiesFragment.onToggleClicked(true);
                } else {
                    storiesFragment.onToggleClicked(false);
                }
            }
        }
    }
}
