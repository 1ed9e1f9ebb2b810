/*
 * Backs a booking rating screen. The constructor creates a RatingStore and starts a load. When the
 * store reports success, populate builds the page header, the visit question, a hidden star rating
 * item and the not-visited reason list from the store's booking details. The listener classes in
 * this package call the static helpers here, so the chosen reasons live in the store's
 * selectedReasonIds and selectedReasonTitles lists. Submit is enabled only while selectedReasonIds
 * is non-empty.
 */
package com.zomato.android.book.nitro.ratebooking;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.application.zomato.R;
import com.zomato.android.book.models.FeedbackReasons;
import com.zomato.android.book.viewmodels.CheckItemVM;
import com.zomato.commons.helpers.ListUtils;
import com.zomato.commons.helpers.ResourceUtils;
import com.zomato.ui.android.nitro.pageheader.PageHeaderItem;
import com.zomato.ui.android.nitro.pageheader.PageHeaderViewModel;
import com.zomato.ui.android.nitro.qabinary.QaBinaryVM;
import com.zomato.ui.android.nitro.ratingitem.RatingItemVM;
import com.zomato.ui.android.nitro.responseitem.ResponseItemVM;
import com.zomato.ui.atomiclib.utils.viewmodel.ViewModel;

import java.util.ArrayList;

public final class BookingRatingViewModel extends ViewModel {
    public String title;
    public View.OnClickListener backClickListener;
    public View.OnClickListener reloadClickListener;
    public PageHeaderViewModel pageHeader;
    public QaBinaryVM qaBinaryItem;
    public RatingItemVM ratingItem;
    public boolean submitEnabled;
    public View.OnClickListener submitClickListener;
    public ResponseItemVM feedbackItem;
    public boolean isLoading;
    public boolean isError;

    /**
     * Every listener in this package reaches the booking details and the selected reason lists
     * through this store.
     */
    public final RatingStore store;
    public BookingRatingHost listener;

    /**
     * Set to 0 when the store asks for the visit prompt, and to 1 otherwise or after
     * SetVisitedListener. SetNotVisitedListener sets it to 2. Each assignment is followed by the
     * same property notification.
     */
    public int selectedOption;

    public BookingRatingViewModel(Bundle bundle, @NonNull BookingRatingHost host) {
        // onDataLoaded clears isError and notifies observers before populate rebuilds the child
        // view models, so a successful reload after a failure leaves the error state.
        this.store = new RatingStore(bundle, new RatingStore.RatingStoreCallback() {
            @Override
            public void onDataLoaded() {
                isError = false;
                notifyChange();
                populate(BookingRatingViewModel.this);
            }

            @Override
            public void onDataFailed() {
                isError = true;
                notifyChange();
            }
        });
        this.listener = host;
        // The reload listener below calls loadData again, so populate can run more than once. Each
        // run replaces the child view models with new objects instead of updating them.
        this.store.loadData();

        reloadClickListener = new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                store.loadData();
            }
        };

        notifyPropertyChanged(312);
    }

    /**
     * Must run after the store holds data. Each nested booking-detail lookup is null-checked and
     * falls back to an empty string, an empty list or false.
     */
    public static void populate(final BookingRatingViewModel viewModel) {
        final RatingStore store = viewModel.store;

        // With showVisitPrompt true, selectedOption starts at 0 and waits for an answer to the
        // visit question; otherwise it starts at 1, the same value the visited answer sets.
        if (store.showVisitPrompt) {
            viewModel.selectedOption = 0;
            viewModel.notifyPropertyChanged(652);
        } else {
            viewModel.selectedOption = 1;
            viewModel.notifyPropertyChanged(652);
        }

        PageHeaderItem pageHeaderItem = new PageHeaderItem();
        pageHeaderItem.setPageTitle(
                store.restaurant != null &&
                        !TextUtils.isEmpty(store.restaurant.getName()) ? store.restaurant.getName() : ""
        );
        viewModel.pageHeader = new PageHeaderViewModel(pageHeaderItem);
        viewModel.notifyPropertyChanged(344);

        viewModel.title = ResourceUtils.getString(R.string.book_view_booking_details);
        viewModel.notifyPropertyChanged(2);

        viewModel.backClickListener = new BackClickListener(viewModel);
        viewModel.notifyPropertyChanged(1);

        String feedbackDescription =
                (store.bookingDetails != null &&
                        store.bookingDetails.getPreRatingPopDetails() != null &&
                        !TextUtils.isEmpty(store.bookingDetails.getPreRatingPopDetails().getFeedbackDescription()))
                        ? store.bookingDetails.getPreRatingPopDetails().getFeedbackDescription()
                        : "";
        // The question text falls back to a localized string when the feedback description is
        // empty. The not-visited listener is passed before the visited one, and swapping them
        // would swap the selectedOption value each answer sets.
        viewModel.qaBinaryItem = new QaBinaryVM(
                TextUtils.isEmpty(feedbackDescription)
                        ? ResourceUtils.getString(R.string.visit_the_restaurant)
                        : feedbackDescription,
                new SetNotVisitedListener(viewModel),
                new SetVisitedListener(viewModel));
        viewModel.notifyPropertyChanged(385);

        // The rating item starts hidden, unrated and with an empty collapsed response.
        // VisitedRatingListener replaces that response once a star is picked.
        final RatingItemVM ratingItemVM = new RatingItemVM(
                ResourceUtils.getString(R.string.book_rate_your_experience),
                store.bookingDetails != null &&
                        store.bookingDetails.getVisitedRatingDetails() != null &&
                        !TextUtils.isEmpty(store.bookingDetails.getVisitedRatingDetails().getFeedbackDescription())
                        ? store.bookingDetails.getVisitedRatingDetails().getFeedbackDescription()
                        : "",
                false
        );

        ratingItemVM.itemVisibility = 8;
        ratingItemVM.notifyPropertyChanged(417);
        ratingItemVM.ratingListener = new VisitedRatingListener(viewModel, ratingItemVM);
        ratingItemVM.notifyPropertyChanged(128);
        ResponseItemVM<CheckItemVM> emptyResponseItemVM = new ResponseItemVM<>();
        emptyResponseItemVM.setExpanded(false);
        ratingItemVM.response = emptyResponseItemVM;
        ratingItemVM.notifyPropertyChanged(418);
        ratingItemVM.rated = false;
        ratingItemVM.notifyPropertyChanged(520);
        viewModel.ratingItem = ratingItemVM;
        viewModel.notifyPropertyChanged(394);
        viewModel.submitEnabled = false;
        viewModel.notifyPropertyChanged(567);

        // Each reason becomes a CheckItemVM. priority carries the reason id and visible carries
        // whether the reason type is normal; the reason listeners read these fields back. For
        // example, a non-normal reason with id 4 becomes priority 4 and visible false.
        ArrayList<FeedbackReasons> feedbackReasons =
                store.bookingDetails != null && store.bookingDetails.getNotVisitedRatingDetails() != null
                        ? store.bookingDetails.getNotVisitedRatingDetails().getFeedbackReasons() : null;
        ArrayList<CheckItemVM> notVisitedCheckItemVMS;
        boolean emptyList;
        if (!ListUtils.isNullOrEmpty(feedbackReasons)) {
            int size = feedbackReasons.size();
            notVisitedCheckItemVMS = new ArrayList<>(size);
            for (int i = 0; i < size; i++) {
                CheckItemVM checkItemVM = new CheckItemVM();
                checkItemVM.title = feedbackReasons.get(i).getReasonDescription();
                checkItemVM.priority = feedbackReasons.get(i).getReasonId();
                checkItemVM.visible = feedbackReasons.get(i).isReasonTypeNormal();
                notVisitedCheckItemVMS.add(checkItemVM);
            }
            emptyList = false;
        } else {
            // emptyList is passed to the response item so it is told there are no options, instead
            // of only receiving an empty list.
            notVisitedCheckItemVMS = new ArrayList<>(0);
            emptyList = true;
        }

        ResponseItemVM<CheckItemVM> notVisitedResponseItemVM = new ResponseItemVM<>(
                store.bookingDetails != null &&
                        store.bookingDetails.getNotVisitedRatingDetails() != null &&
                        !TextUtils.isEmpty(store.bookingDetails.getNotVisitedRatingDetails().getRatingFeedbackQuestion())
                        ? store.bookingDetails.getNotVisitedRatingDetails().getRatingFeedbackQuestion()
                        : "",
                notVisitedCheckItemVMS,
                store.bookingDetails != null && store.bookingDetails.getNotVisitedRatingDetails() != null ? store.bookingDetails.getNotVisitedRatingDetails().getMultipleSelection() : false,
                null,
                emptyList,
                null
        );

        // Both listener kinds are attached to the same response item, and each writes into the
        // same store lists, so selections agree whichever one the view uses.
        notVisitedResponseItemVM.checkboxGroup = new NotVisitedReasonListener(viewModel, notVisitedResponseItemVM);
        notVisitedResponseItemVM.notifyPropertyChanged(95);
        notVisitedResponseItemVM.checkboxSelector = new VisitedReasonListener(viewModel, notVisitedResponseItemVM);
        notVisitedResponseItemVM.notifyPropertyChanged(256);

        notVisitedResponseItemVM.setExpanded(false);
        notVisitedResponseItemVM.subtitle =
                store.bookingDetails != null && store.bookingDetails.getNotVisitedRatingDetails() != null &&
                        !TextUtils.isEmpty(store.bookingDetails.getNotVisitedRatingDetails().getFeedbackPlaceholder()) ?
                        store.bookingDetails.getNotVisitedRatingDetails().getFeedbackPlaceholder() :
                        "";
        notVisitedResponseItemVM.notifyPropertyChanged(403);

        viewModel.feedbackItem = notVisitedResponseItemVM;
        viewModel.notifyPropertyChanged(418);
        viewModel.submitEnabled = false;
        viewModel.notifyPropertyChanged(567);

        // Submit handling is delegated to MenuItemBuilder, which is given this view model.
        viewModel.submitClickListener = new MenuItemBuilder(viewModel);
        viewModel.notifyPropertyChanged(566);
    }

    /**
     * Duplicate ids and titles are ignored, and a null list is skipped silently. Ids and titles
     * are kept in separate lists because VisitedRatingListener clears only the ids and restores
     * them by matching titles.
     */
    public static void addSelectedReason(BookingRatingViewModel viewModel, Integer reasonId, CharSequence stringTitle) {
        RatingStore store = viewModel.store;
        ArrayList<Integer> ids = store.selectedReasonIds;
        if (ids != null && !ids.contains(reasonId))
            ids.add(reasonId);

        String title = (String) stringTitle;
        ArrayList<String> titles = store.selectedReasonTitles;
        if (titles != null && !titles.contains(title))
            titles.add(title);
    }

    /**
     * Because reasonId is an Integer, ids.remove calls remove(Object) and drops the matching
     * value, not an index. For example, [7, 3] minus Integer 3 gives [7], while an int 3 would be
     * taken as an index.
     */
    public static void removeSelectedReason(BookingRatingViewModel viewModel, Integer reasonId, CharSequence stringTitle) {
        RatingStore store = viewModel.store;
        ArrayList<Integer> ids = store.selectedReasonIds;
        if (!ListUtils.isNullOrEmpty(ids)) {
            ids.remove(reasonId);
        }

        String title = (String) stringTitle;
        ArrayList<String> titles = store.selectedReasonTitles;
        if (!ListUtils.isNullOrEmpty(titles)) {
            titles.remove(title);
        }
    }

    /**
     * Only the id list decides this; the title list is ignored.
     */
    public static void updateSubmitState(BookingRatingViewModel viewModel) {
        viewModel.submitEnabled = !ListUtils.isNullOrEmpty(viewModel.store.selectedReasonIds);
        viewModel.notifyPropertyChanged(567);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.store.callback = null;
        this.store.ratingCallback = null;
        this.listener = null;
    }

    public interface BookingRatingHost {
    }
}
