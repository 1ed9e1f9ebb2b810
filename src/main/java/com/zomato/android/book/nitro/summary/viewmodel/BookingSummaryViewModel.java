/*
 * Holds the bindable state of the booking summary screen and starts loading the booking when it is
 * constructed. The constructor first creates a BookingSummaryRepository whose callback,
 * BookingSummaryDataCallback, fills the public fields. It then sets up the two section headers and
 * either uses a booking passed in the bundle by the add-booking flow or fetches one by order id.
 * Helper listeners in this package reach the screen through navigator and the data through
 * repository. onDestroy detaches the navigator and the callback and stops pending timer and
 * network work.
 */
package com.zomato.android.book.nitro.summary.viewmodel;

import android.os.BaseBundle;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.application.zomato.R;
import com.zomato.android.book.asyncs.GetBookingDetails;
import com.zomato.android.book.models.AddBookingResponse;
import com.zomato.android.book.models.BookingDetails;
import com.zomato.android.book.nitro.summary.repository.BookingSummaryRepository;
import com.zomato.android.zcommons.legacyViews.SectionHeaderRvData;
import com.zomato.commons.helpers.ResourceUtils;
import com.zomato.ui.android.mvvm.repository.Repository;
import com.zomato.ui.android.nitro.header.mvvm.viewmodel.SectionHeaderRvVM;
import com.zomato.ui.android.nitro.pageheader.PageHeaderViewModel;
import com.zomato.ui.android.nitro.timeline.data.BaseTimeLineVM;
import com.zomato.ui.atomiclib.utils.viewmodel.ViewModel;
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13;

import java.util.Timer;

import retrofit2.Call;

/**
 * The viewmodel for the booking summary screen
 */

public final class BookingSummaryViewModel extends ViewModel {

    /**
     * Changed through setLoading so that the binding is notified.
     */
    public boolean loading = false;
    public boolean hasError = false;
    public SectionHeaderRvVM detailsHeader;
    public SectionHeaderRvVM summaryHeader;
    public String dateTime;
    public String partySize;
    public String dinerName;
    public String dinerPhone;
    public String bookingPreferences;
    public String notes;
    public String address;
    public String phoneNumbers;
    public String mapImageUrl;
    public String restaurantMessage;
    public String providerImage;
    public String shareButtonText;
    public String occasionsText;
    public PageHeaderViewModel pageHeader;
    public BaseTimeLineVM statusTimeline;
    public BaseTimeLineVM requestStatusTimeline;
    public AddressViewModel addressViewModel;
    public View.OnClickListener refreshClickListener;
    public View.OnClickListener shareClickListener;
    /**
     * Cleared in onDestroy; AddressViewModel, BookingActionsClickListener and MapActionListener
     * check it for null before acting, so their taps do nothing after destruction.
     */
    public BookingSummaryNavigator navigator;
    public final BookingSummaryRepository repository;
    /**
     * Receives the type-13 image-text snippet posted by BookingSummaryDataCallback.
     */
    public final MutableLiveData<ImageTextSnippetDataType13> imageTextSnippet =
        new MutableLiveData<>();

    public BookingSummaryViewModel(Bundle commonIntentBundle, @NonNull BookingSummaryNavigator nav) {

        navigator = nav;
        // The refresh listener reads repository only when tapped, and by then the constructor has
        // assigned it.
        refreshClickListener = new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                repository.fetchBookingDetails();
            }
        };

        notifyPropertyChanged(312);
        // Created after navigator is set, because the add-booking branch below calls onDataFetched
        // synchronously, before the constructor returns.
        repository = new BookingSummaryRepository(commonIntentBundle, new BookingSummaryDataCallback(this));

        SectionHeaderRvData detailsModel = new SectionHeaderRvData();
        detailsModel.setTitle(ResourceUtils.getString(R.string.book_res_details));
        detailsModel.setShowSeparator(false);
        SectionHeaderRvVM detailsVM = new SectionHeaderRvVM();
        detailsVM.item = detailsModel;
        detailsVM.notifyChange();
        detailsHeader = detailsVM;
        notifyPropertyChanged(13);

        SectionHeaderRvData summaryHeaderModel = new SectionHeaderRvData();
        summaryHeaderModel.setTitle(ResourceUtils.getString(R.string.title_activity_booking_summary));
        summaryHeaderModel.setShowSeparator(true);
        SectionHeaderRvVM summaryHeaderVM = new SectionHeaderRvVM();
        summaryHeaderVM.item = summaryHeaderModel;
        summaryHeaderVM.notifyChange();
        summaryHeader = summaryHeaderVM;
        notifyPropertyChanged(38);

        // Use the booking from a just-added booking response, else fetch it by order id
        BaseBundle bundle = repository.bundle;
        if (bundle != null) {
            // When the source is AddBooking but the response is missing, neither branch runs and
            // nothing loads.
            if (!TextUtils.isEmpty(bundle.getString("source")) && "AddBooking".equals(repository.bundle.getString("source"))) {
                if (repository.bundle.getSerializable("response") != null) {
                    AddBookingResponse response = (AddBookingResponse) repository.bundle.getSerializable("response");
                    if (response != null && response.getBookingDetails() != null) {
                        BookingDetails bookingDetails = response.getBookingDetails();
                        repository.bookingDetails = bookingDetails;
                        // The order id and restaurant are taken from the response's booking, and
                        // processBookingDetails runs before onDataFetched reads the repository.
                        repository.orderId = bookingDetails.getOrderId();
                        repository.restaurant = repository.bookingDetails.getRestaurant();
                        repository.processBookingDetails();
                        Repository.Callback callback = repository.callback;
                        if (callback != null) {
                            callback.onDataFetched();
                        }
                    }
                }
            } else if (repository.bundle.getString("order_id") != null) {
                repository.orderId = repository.bundle.getString("order_id");
                repository.bookingSource = repository.bundle.getString("booking_source");
                repository.fetchBookingDetails();
            }
        }
    }

    public final void setLoading(boolean loading) {
        this.loading = loading;
        notifyPropertyChanged(175);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Nulling navigator makes pending taps do nothing, and the callback is dropped so the
        // repository no longer refers to this view model through it.
        navigator = null;
        BookingSummaryRepository repository = this.repository;
        repository.callback = null;
        Timer timer = repository.timer;
        if (timer != null) {
            // The timer is cancelled and purged and the field is cleared, so a second onDestroy
            // skips this block.
            timer.cancel();
            repository.timer.purge();
            repository.timer = null;
        }
        if (repository.timerTask != null) {
            repository.timerTask = null;
        }
        GetBookingDetails bookingDetailsTask = repository.bookingDetailsTask;
        if (bookingDetailsTask != null) {
            // The task's callback is detached and its Retrofit call is cancelled, so an in-flight
            // booking request is aborted.
            bookingDetailsTask.callback = null;
            Call<BookingDetails.ResponseContainer> call = bookingDetailsTask.call;
            if (call != null) {
                call.cancel();
            }
        }
    }

    public interface BookingSummaryNavigator {

    }
}
