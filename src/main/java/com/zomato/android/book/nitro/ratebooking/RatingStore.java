/*
 * Holds one booking rating's launch parameters and runs its two Retrofit calls. The constructor
 * fixes the ids from the bundle, loadData stores the fetched booking in bookingDetails before
 * telling callback, and submitRating sends the reasons gathered in the two selectedReason lists
 * and reports to ratingCallback. Both calls are enqueued, so their answers arrive later; a
 * listener that is null then is skipped.
 */
package com.zomato.android.book.nitro.ratebooking;

import android.os.Bundle;
import android.text.TextUtils;

import com.zomato.android.book.models.BookingBaseResponse;
import com.zomato.android.book.models.BookingDetails;
import com.zomato.android.book.network.BookingService;
import com.zomato.commons.network.retrofit.RetrofitHelper;

import java.util.ArrayList;
import java.util.Collections;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The booking being rated, loaded from the server by the ids in the launch bundle, and the
 * reasons picked so far; submits the rating.
 */
public final class RatingStore {

  /**
   * Bundle keys read by the constructor. A missing booking type falls back to "bookings", a
   * missing user id to the empty string, and a missing prompt flag to true.
   */
  public static final String KEY_BOOKING_TYPE = "booking_type";
  public static final String KEY_ORDER_ID = "order_id";
  public static final String KEY_USER_ID = "user_id";
  public static final String KEY_RES_NAME = "res_name";
  public static final String KEY_SHOW_VISIT_PROMPT = "show_visit_prompt";

  /** Told when the booking has loaded or could not be. */
  public interface RatingStoreCallback {
    /**
     * Both methods default to doing nothing, so a listener may implement only the one it needs.
     */
    default void onDataLoaded() {
    }

    default void onDataFailed() {
    }
  }

  /** Told how a submitted rating went. */
  public interface RatingCallback {
    void onRatingSubmitted();

    void onRatingFailed(String message);
  }

  /** The rated booking's restaurant. */
  public static final class Restaurant {
    private final String name;

    public Restaurant(String name) {
      this.name = name;
    }

    public String getName() {
      return name;
    }
  }

  /**
   * Each response reads these fields when it arrives, so whichever listener is set at that moment
   * is the one told.
   */
  public RatingStoreCallback callback;
  public RatingCallback ratingCallback;
  public final String bookingType;
  public final String orderId;
  public final String userId;
  public final boolean showVisitPrompt;
  public final Restaurant restaurant;
  public BookingDetails bookingDetails;
  /**
   * submitRating joins each list with commas on its own, so ids 3 and 7 go as "3,7"; empty lists
   * send empty strings.
   */
  public final ArrayList<Integer> selectedReasonIds = new ArrayList<>();
  public final ArrayList<String> selectedReasonTitles = new ArrayList<>();

  private final BookingService service = RetrofitHelper.createService(BookingService.class, null);

  public RatingStore(Bundle bundle, RatingStoreCallback callback) {
    this.callback = callback;
    // A null bundle is read as an empty one, so every field takes its default and orderId and the
    // restaurant name are null.
    Bundle params = bundle != null ? bundle : new Bundle();
    bookingType = params.getString(KEY_BOOKING_TYPE, "bookings");
    orderId = params.getString(KEY_ORDER_ID);
    userId = params.getString(KEY_USER_ID, "");
    showVisitPrompt = params.getBoolean(KEY_SHOW_VISIT_PROMPT, true);
    restaurant = new Restaurant(params.getString(KEY_RES_NAME));
  }

  /** Loads the booking with its rating questions. */
  public void loadData() {
    service.getBookingInfo(bookingType, String.valueOf(orderId), userId, Collections.emptyMap())
        .enqueue(new Callback<BookingDetails.ResponseContainer>() {
          @Override
          public void onResponse(Call<BookingDetails.ResponseContainer> call, Response<BookingDetails.ResponseContainer> response) {
            BookingDetails.ResponseContainer body = response.body();
            // Only a body whose status is exactly "success" and which carries booking details
            // counts. A null body, as for an HTTP error, or any other status reports failure, and
            // bookingDetails keeps its earlier value.
            if (body != null && "success".equals(body.getStatus()) && body.getBookingDetails() != null) {
              bookingDetails = body.getBookingDetails();
              if (callback != null) callback.onDataLoaded();
            } else if (callback != null) {
              callback.onDataFailed();
            }
          }

          @Override
          public void onFailure(Call<BookingDetails.ResponseContainer> call, Throwable t) {
            if (callback != null) callback.onDataFailed();
          }
        });
  }

  /** Sends the rating: a no-show with its reasons, or the stars with theirs. */
  public void submitRating(boolean isNoShow, int rating) {
    // A no-show sends "1" and a null rating; otherwise "0" and the stars as text, so 4 stars go as
    // "0" and "4". The reason lists are read at this moment.
    service.rateBooking(bookingType, orderId, isNoShow ? "1" : "0", isNoShow ? null : String.valueOf(rating),
            TextUtils.join(",", selectedReasonIds), TextUtils.join(",", selectedReasonTitles), Collections.emptyMap())
        .enqueue(new Callback<BookingBaseResponse>() {
          @Override
          public void onResponse(Call<BookingBaseResponse> call, Response<BookingBaseResponse> response) {
            BookingBaseResponse body = response.body();
            if (ratingCallback == null) return;
            if (body != null && "success".equals(body.getStatus())) {
              ratingCallback.onRatingSubmitted();
            } else {
              // A non-success body passes on the server's message; a null body passes null.
              ratingCallback.onRatingFailed(body != null ? body.getMessage() : null);
            }
          }

          @Override
          public void onFailure(Call<BookingBaseResponse> call, Throwable t) {
            if (ratingCallback != null) ratingCallback.onRatingFailed(t.getMessage());
          }
        });
  }
}
