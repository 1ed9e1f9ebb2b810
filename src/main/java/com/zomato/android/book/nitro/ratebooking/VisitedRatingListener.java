/*
 * Rebuilds the reason list when the star rating changes. Rating i maps to index i - 1 of the
 * visited rating details list. That entry's feedback reasons become check items in a new response
 * item on the page's rating item. Reasons picked under an earlier rating are checked again when
 * the new list has the same description, which restores their ids. The submit state is then
 * recomputed. The current rating is recorded and true returned every time.
 */
package com.zomato.android.book.nitro.ratebooking;

import android.text.TextUtils;

import com.zomato.android.book.models.FeedbackReasons;
import com.zomato.android.book.viewmodels.CheckItemVM;
import com.zomato.commons.helpers.ListUtils;
import com.zomato.ui.android.nitro.ratingitem.RatingItemVM;
import com.zomato.ui.android.nitro.responseitem.ResponseItemVM;
import com.zomato.ui.lib.organisms.snippets.ratingBar.ZStarRatingBar;

import java.util.ArrayList;

public final class VisitedRatingListener implements ZStarRatingBar.StarRatingListener {
    public final RatingItemVM ratingItem;
    public final BookingRatingViewModel page;

    public VisitedRatingListener(BookingRatingViewModel bookingRatingViewModel, RatingItemVM ratingItemVM) {
        this.page = bookingRatingViewModel;
        this.ratingItem = ratingItemVM;
    }
    @Override
    public final boolean onRatingSelected(int i) {
        // Picking the same rating again skips the rebuild, so existing checks stay; only
        // currentRating is stored and notified.
        if (i != ratingItem.currentRating) {
            BookingRatingViewModel viewModel = this.page;
            // Only the ids are cleared. The titles are kept so matching reasons can be restored
            // below. For example, "Slow service" chosen under 2 stars is checked again under 4
            // stars if that list also offers it, and the id added is the one rating 4 gives it.
            viewModel.store.selectedReasonIds.clear();

            RatingStore store = viewModel.store;
            // i must not exceed the list size. With five rating entries, i = 3 reads index 2. With
            // two entries, i = 3 yields null and the else branch marks the item unrated.
            ArrayList<FeedbackReasons> reasons =
                    (store.bookingDetails != null && store.bookingDetails.getVisitedRatingDetails() != null && !ListUtils.isNullOrEmpty(store.bookingDetails.getVisitedRatingDetails().getRatingDetailsArrayList()) && i <= store.bookingDetails.getVisitedRatingDetails().getRatingDetailsArrayList().size() && store.bookingDetails.getVisitedRatingDetails().getRatingDetailsArrayList().get(i - 1) != null) ? store.bookingDetails.getVisitedRatingDetails().getRatingDetailsArrayList().get(i - 1).getFeedbackReasons() : null;
            if (!ListUtils.isNullOrEmpty(reasons)) {
                int size = reasons.size();
                ArrayList<CheckItemVM> checkItemVMS = new ArrayList<>(size);
                boolean foundNonNormalReason = false;
                for (int i2 = 0; i2 < size; i2++) {
                    CheckItemVM checkItemVM = new CheckItemVM();
                    checkItemVM.title = reasons.get(i2).getReasonDescription();
                    checkItemVM.priority = reasons.get(i2).getReasonId();
                    checkItemVM.visible = reasons.get(i2).isReasonTypeNormal();

                    String text = reasons.get(i2).getReasonDescription();
                    ArrayList<String> arrayList = store.selectedReasonTitles;
                    boolean b = false;
                    if (!ListUtils.isNullOrEmpty(arrayList)) {
                        int size2 = arrayList.size();
                        for (int i3 = 0; i3 < size2; i3++) {
                            // Matching is by exact description text, not by id, because the id
                            // list was just emptied.
                            if (text.equals(arrayList.get(i3))) {
                                b = true;
                                break;
                            }
                        }
                    }

                    // Reasons chosen before the rating changed stay selected
                    if (b) {
                        checkItemVM.checked = true;
                        Integer reasonId = reasons.get(i2).getReasonId();
                        ArrayList<Integer> arrayList2 = store.selectedReasonIds;
                        if (arrayList2 != null && !arrayList2.contains(reasonId)) {
                            arrayList2.add(reasonId);
                        }
                        // A restored non-normal reason makes the new response item selected,
                        // matching what the reason listeners do on a manual check.
                        if (!reasons.get(i2).isReasonTypeNormal())
                            foundNonNormalReason = true;
                    }
                    checkItemVMS.add(checkItemVM);
                }

                // The question and the multiple-selection flag come from the same rating entry as
                // the reasons. emptyList is false because this branch has at least one reason.
                ResponseItemVM<CheckItemVM> responseItemVM = new ResponseItemVM<>(
                        store.bookingDetails != null &&
                                store.bookingDetails.getVisitedRatingDetails() != null &&
                                !ListUtils.isNullOrEmpty(store.bookingDetails.getVisitedRatingDetails().getRatingDetailsArrayList()) &&
                                i <= store.bookingDetails.getVisitedRatingDetails().getRatingDetailsArrayList().size() &&
                                !TextUtils.isEmpty(store.bookingDetails.getVisitedRatingDetails().getRatingDetailsArrayList().get(i - 1).getRatingFeedbackQuestion()) ?
                                store.bookingDetails.getVisitedRatingDetails().getRatingDetailsArrayList().get(i - 1).getRatingFeedbackQuestion() : "",
                        checkItemVMS,
                        store.bookingDetails != null &&
                                store.bookingDetails.getVisitedRatingDetails() != null &&
                                !ListUtils.isNullOrEmpty(store.bookingDetails.getVisitedRatingDetails().getRatingDetailsArrayList()) &&
                                i <= store.bookingDetails.getVisitedRatingDetails().getRatingDetailsArrayList().size() &&
                                !TextUtils.isEmpty(store.bookingDetails.getVisitedRatingDetails().getRatingDetailsArrayList().get(i - 1).getRatingFeedbackQuestion()) ?
                                store.bookingDetails.getVisitedRatingDetails().getRatingDetailsArrayList().get(i - 1).getMultipleSelection() : false,
                        null,
                        false,
                        null
                );

                // Both listener kinds are bound to the new response item, so their selected-flag
                // changes reach this item and not the one it replaces.
                responseItemVM.checkboxGroup = new NotVisitedReasonListener(viewModel, responseItemVM);
                responseItemVM.notifyPropertyChanged(95);
                responseItemVM.checkboxSelector = new VisitedReasonListener(viewModel, responseItemVM);
                responseItemVM.notifyPropertyChanged(256);
                responseItemVM.setExpanded(false);
                responseItemVM.subtitle =
                        store.bookingDetails != null && store.bookingDetails.getVisitedRatingDetails() != null &&
                                !TextUtils.isEmpty(store.bookingDetails.getVisitedRatingDetails().getFeedbackPlaceholder()) ?
                                store.bookingDetails.getVisitedRatingDetails().getFeedbackPlaceholder() :
                                "";
                responseItemVM.notifyPropertyChanged(403);
                responseItemVM.setSelected(foundNonNormalReason);

                // The previous response item and its listeners are dropped from the rating item
                // here.
                viewModel.ratingItem.response = responseItemVM;
                viewModel.ratingItem.notifyPropertyChanged(418);
                viewModel.ratingItem.rated = true;
                viewModel.ratingItem.notifyPropertyChanged(520);
            } else {
                // There are no reasons for this rating, so rated is cleared and the previous
                // response item stays in place.
                viewModel.ratingItem.rated = false;
                viewModel.ratingItem.notifyPropertyChanged(520);
            }

            viewModel.notifyPropertyChanged(394);
            // Submit follows only the restored ids. If no earlier title matched the new list,
            // submit becomes disabled.
            BookingRatingViewModel.updateSubmitState(viewModel);
        }

        // Recorded even when the rating is unchanged, so the star bar is notified on every pick.
        this.ratingItem.currentRating = i;
        this.ratingItem.notifyPropertyChanged(127);
        return true;
    }
}
