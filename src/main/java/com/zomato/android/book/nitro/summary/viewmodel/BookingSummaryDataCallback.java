/*
 * Receives the booking summary repository's fetch lifecycle and turns the loaded data into the
 * display state of BookingSummaryViewModel. onFetchStarted clears the error flag and shows
 * loading. onDataFetched copies restaurant and booking fields into the view model, builds child
 * view models for the page header, two status timelines and the address block, and then ends
 * loading. onFetchFailed ends loading and raises the error flag. Each field write is followed by a
 * notifyPropertyChanged call so bound views pick it up, and onDataFetched reads
 * repository.restaurant and repository.bookingDetails directly, so both must be set before it
 * runs.
 */
package com.zomato.android.book.nitro.summary.viewmodel;

import android.text.TextUtils;

import com.application.zomato.R;
import com.zomato.android.book.models.ShareDetailsData;
import com.zomato.android.book.nitro.summary.repository.BookingSummaryRepository;
import com.zomato.android.book.utils.HelperUtils;
import com.zomato.commons.helpers.ResourceUtils;
import com.zomato.ui.android.mvvm.repository.Repository;
import com.zomato.ui.android.nitro.pageheader.PageHeaderItem;
import com.zomato.ui.android.nitro.pageheader.PageHeaderViewModel;
import com.zomato.ui.android.nitro.timeline.data.BaseTimeLineData;
import com.zomato.ui.android.nitro.timeline.data.BaseTimeLineVM;
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13;
import com.zomato.ui.lib.organisms.snippets.models.LayoutData;
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse;
import com.zomato.ui.lib.snippets.SnippetResponseData;

import java.util.ArrayList;
import java.util.List;

public final class BookingSummaryDataCallback implements Repository.Callback {

    public final BookingSummaryViewModel viewModel;

    public BookingSummaryDataCallback(BookingSummaryViewModel vm) {
        viewModel = vm;
    }

    @Override
    public final void onDataFetched() {
        BookingSummaryRepository repository = viewModel.repository;

        PageHeaderItem headerItem = new PageHeaderItem(repository.restaurant.getName());
        // The subtitle falls back to an empty string when the locality text is missing or empty.
        headerItem.setPageSubtitle((repository.restaurant != null &&
            !TextUtils.isEmpty(repository.restaurant.getLocalityVerbose())) ?
            repository.restaurant.getLocalityVerbose() : "");
        PageHeaderViewModel pageHeaderViewModel =  new PageHeaderViewModel();
        pageHeaderViewModel.setItem(headerItem);
        pageHeaderViewModel.notifyChange();
        // The header's click listener is wired to the same summary view model.
        pageHeaderViewModel.clickListener = new PageHeaderClickListener(viewModel);
        pageHeaderViewModel.notifyPropertyChanged(276);
        viewModel.pageHeader = pageHeaderViewModel;
        viewModel.notifyPropertyChanged(345);

        viewModel.dateTime = HelperUtils.getDateTimeText(repository.bookingDetails);
        viewModel.notifyPropertyChanged(36);
        // These fields fall back to empty strings when booking details are absent; the diner name
        // joins first and last name with one space.
        viewModel.partySize = repository.bookingDetails != null ? String.valueOf(repository.bookingDetails.getPartySize()) : "";
        viewModel.notifyPropertyChanged(196);
        viewModel.dinerName = repository.bookingDetails != null ? repository.bookingDetails.getDinerFirstName() + " " + repository.bookingDetails.getDinerLastName() : "";
        viewModel.notifyPropertyChanged(192);
        viewModel.dinerPhone = repository.bookingDetails != null && !TextUtils.isEmpty(repository.bookingDetails.getDinerPhone()) ?
                repository.bookingDetails.getDinerPhone() : "";
        viewModel.notifyPropertyChanged(194);
        viewModel.bookingPreferences = repository.bookingDetails != null && !TextUtils.isEmpty(repository.bookingDetails.getBookingPreferences()) ?
                repository.bookingDetails.getBookingPreferences() : "";
        viewModel.notifyPropertyChanged(459);
        viewModel.notes = repository.bookingDetails != null && !TextUtils.isEmpty(repository.bookingDetails.getNotes()) ?
                repository.bookingDetails.getNotes() : "";
        viewModel.notifyPropertyChanged(325);
        viewModel.address = repository.restaurant.getAddress();
        viewModel.notifyPropertyChanged(409);
        // The curated phone list string also decides AddressViewModel.hasPhone further down.
        viewModel.phoneNumbers = repository.restaurant.getCuratedPhoneList();
        viewModel.notifyPropertyChanged(414);
        viewModel.notifyPropertyChanged(413);

        // The request status title and description default to empty strings when the booking has
        // no request status.
        String reqTitle = repository.bookingDetails.getBookingRequestStatus() != null && !TextUtils.isEmpty(repository.bookingDetails.getBookingRequestStatus().getRequestStatusText())?
                repository.bookingDetails.getBookingRequestStatus().getRequestStatusText(): "";
        String reqDesc = repository.bookingDetails.getBookingRequestStatus() != null && !TextUtils.isEmpty(repository.bookingDetails.getBookingRequestStatus().getRequestStatusDesc()) ?
                repository.bookingDetails.getBookingRequestStatus().getRequestStatusDesc() : "";
        int icon;

        // The request status icon type maps to a timeline icon code: 2 gives 4, 1 gives 2, and
        // anything else, including a missing status, gives 1; for example, type 1 shows icon 2.
        int bookingRequestStatusIconType = repository.bookingDetails.getBookingRequestStatus() != null ? repository.bookingDetails.getBookingRequestStatus().getRequestStatusIconType() : 0;
        if (bookingRequestStatusIconType == 2) {
            icon = 4;
        } else if (bookingRequestStatusIconType == 1) {
            icon = 2;
        } else {
            icon = 1;
        }
        BaseTimeLineData reqStatusTimeLineData = new BaseTimeLineData(reqTitle, reqDesc, null, icon, true, false, 1, null, false, null);
        BaseTimeLineVM requestStatusTimeLineVM = new BaseTimeLineVM();
        requestStatusTimeLineVM.data = reqStatusTimeLineData;
        requestStatusTimeLineVM.notifyPropertyChanged(123);
        viewModel.requestStatusTimeline = requestStatusTimeLineVM;
        viewModel.notifyPropertyChanged(249);

        // The booking status type uses its own mapping: 2 or 4 give 4, 3 gives 2, and others give
        // 1; icon is reused from the request block and overwritten here.
        int bookingStatusType = repository.getStatusType();
        if (bookingStatusType == 2 || bookingStatusType == 4) {
            icon = 4;
        } else if (bookingStatusType == 3) {
            icon = 2;
        } else {
            icon = 1;
        }

        boolean bookingModifiable = repository.bookingDetails.getModifiable() == 1;
        boolean bookingCancellable = repository.bookingDetails.getCancellable() == 1;
        String editText = null;
        // The edit label and the action flag are set only when the booking can be modified or
        // cancelled; with neither, editText stays null and the flag is false.
        if (bookingModifiable | bookingCancellable) {
            editText = ResourceUtils.getString(R.string.book_edit_booking);
        }

        String statusTilte = repository.bookingDetails.getStatus();
        String statusDesc = repository.bookingDetails.getStatusDescription();
        BaseTimeLineData statusTimelineData = new BaseTimeLineData(statusTilte, statusDesc, null, icon, false, true, 1, editText, bookingModifiable | bookingCancellable, null);
        BaseTimeLineVM timeLineVM = new BaseTimeLineVM();
        timeLineVM.data = statusTimelineData;
        timeLineVM.notifyPropertyChanged(123);
        // Tapping the timeline action opens the modify and cancel dialog built by
        // BookingActionsClickListener.
        timeLineVM.actionClickListener = new BookingActionsClickListener(viewModel);
        timeLineVM.notifyPropertyChanged(1);
        viewModel.statusTimeline = timeLineVM;
        viewModel.notifyPropertyChanged(603);

        // Uses the map URL without size, or an empty string so that AddressViewModel.shouldShowMap
        // hides the map.
        viewModel.mapImageUrl = (repository.restaurant.getLocation() != null && !TextUtils.isEmpty(repository.restaurant.getLocation().getMapImageUrlWithoutSize())) ?
                repository.restaurant.getLocation().getMapImageUrlWithoutSize() : "";
        viewModel.notifyPropertyChanged(282);
        repository.bookingDetails.getModifiable();
        viewModel.notifyPropertyChanged(39);
        repository.bookingDetails.getCancellable();
        viewModel.notifyPropertyChanged(35);
        // Must come after address, mapImageUrl and phoneNumbers are set, because the
        // AddressViewModel copies those values; a non-empty phone list sets its hasPhone to true.
        viewModel.addressViewModel = new AddressViewModel(viewModel.address, viewModel.mapImageUrl, new MapActionListener(viewModel), !TextUtils.isEmpty(viewModel.phoneNumbers));
        viewModel.notifyPropertyChanged(410);

        String msg = "";
        // Without booking details the message stays empty; an empty restaurant message also yields
        // an empty string.
        if (repository.bookingDetails != null) {
            msg = repository.bookingDetails.getMessageFromRestaurant();
            String name = repository.restaurant.getName();
            if (!TextUtils.isEmpty(msg)) {
                // Adds a sign-off line; for example, "  See you soon " for a restaurant named Cafe
                // becomes "See you soon", then a line separator, then "- the Cafe team".
                msg = String.format("%s%n- the %s team", msg.trim(), name.trim());
            } else {
                msg = "";
            }
        }
        viewModel.restaurantMessage = msg;
        viewModel.notifyPropertyChanged(295);

        ShareDetailsData shareDetailsData = repository.bookingDetails.getShareDetailsData();
        // The button text is empty when share details or their text are missing.
        String btnText = (shareDetailsData != null && !TextUtils.isEmpty(shareDetailsData.getButtonText())) ?
                shareDetailsData.getButtonText() : "";
        viewModel.shareButtonText = btnText;
        viewModel.notifyPropertyChanged(478);
        viewModel.shareClickListener = new ShareClickListener(viewModel);
        viewModel.notifyPropertyChanged(476);

        List<SnippetResponseData> imageTextSnippetResponseDataList = repository.bookingDetails.getBookingSnippetsList();

        // Walks the snippet list in order and stops at the first entry that is not an
        // image_text_snippet_type_13 item list; each matching entry posts the first item of its
        // list, so a later match replaces an earlier one.
        if (imageTextSnippetResponseDataList != null && imageTextSnippetResponseDataList.size() != 0) {
            for (SnippetResponseData data : imageTextSnippetResponseDataList) {
                Object snippetDatum = data.getSnippetData();
                LayoutData layoutData = data.getLayoutData();
                boolean skipRemaingIteration = true;
                if (layoutData != null && snippetDatum instanceof SnippetItemListResponse) {
                    if (layoutData.getSnippetType() != null &&
                        layoutData.getSnippetType().equals("image_text_snippet_type_13")) {
                        skipRemaingIteration = false;
                    }
                }

                if (skipRemaingIteration) {
                    break;
                }

                SnippetItemListResponse snippetItemListResponse = (SnippetItemListResponse) snippetDatum;
                List itemList = snippetItemListResponse.getItemList();
                if (itemList != null && itemList.size() > 0) {
                    // The first item is cast to ImageTextSnippetDataType13, so a type-13 list must
                    // hold that item type.
                    ImageTextSnippetDataType13 imageTextSnippetDataType13 = (ImageTextSnippetDataType13) itemList
                        .get(0);
                    // postValue lets the LiveData be updated from any thread; observers get the
                    // value on the main thread.
                    viewModel.imageTextSnippet.postValue(imageTextSnippetDataType13);
                }
            }
        }

        viewModel.providerImage = TextUtils.isEmpty(repository.bookingDetails.getBookingProviderImage()) ?
                "" : repository.bookingDetails.getBookingProviderImage();
        viewModel.notifyPropertyChanged(384);

        boolean isBirthday = repository.bookingDetails.getIsBirthday() == 1;
        boolean isAnniversary = repository.bookingDetails.getIsAnniversary() == 1;
        boolean isFirstTime = repository.bookingDetails.getIsFirsttime() == 1;

        List<String> occasions = new ArrayList<>(3);
        if (isBirthday) {
            occasions.add(ResourceUtils.getString(R.string.birthday));
        }

        if (isAnniversary) {
            occasions.add(ResourceUtils.getString(R.string.anniversary));
        }

        if (isFirstTime) {
            occasions.add(ResourceUtils.getString(R.string.first_visit));
        }

        String occ = "";
        int occSize = occasions.size();
        // Occasions are joined with ", " and no trailing separator: birthday and first visit give
        // "A, B" from their two resource strings, and none gives an empty string.
        if (occSize != 0) {
            StringBuilder occStrBuilder = new StringBuilder();
            for (int i = 0; i < occasions.size() - 1; i++) {
                occStrBuilder.append(occasions.get(i));
                occStrBuilder.append(", ");
            }

            occStrBuilder.append(occasions.get(occasions.size() - 1));
            occ = occStrBuilder.toString();
        }

        viewModel.occasionsText = occ;
        viewModel.notifyPropertyChanged(540);
        // Loading ends only after every field above has been set.
        viewModel.setLoading(false);
    }

    @Override
    public final void onFetchStarted() {
        // Clears any earlier failure before a new fetch, such as one started by the refresh tap.
        viewModel.hasError = false;
        viewModel.notifyPropertyChanged(509);
        viewModel.setLoading(true);
    }

    @Override
    public final void onFetchFailed(String reason) {
        // Loading is turned off and the error flag is raised, leaving the view model in the error
        // state until the next onFetchStarted.
        viewModel.setLoading(false);
        viewModel.hasError = true;
        viewModel.notifyPropertyChanged(509);
    }
}
