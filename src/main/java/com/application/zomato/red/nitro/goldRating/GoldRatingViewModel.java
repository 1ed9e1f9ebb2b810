package com.application.zomato.red.nitro.goldRating;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zomato.android.zcommons.utils.ClickActionApiOnTapExecutionHelper;
import com.zomato.commons.network.NetworkCallback;
import com.zomato.ui.atomiclib.data.action.ApiCallActionData;
import com.zomato.ui.atomiclib.utils.viewmodel.ViewModel;

/**
 * The gold visit rating page: it sends the stars given to its visit (or gold specials order) and
 * keeps the server's answer. Every change is told to its observers.
 */
public class GoldRatingViewModel extends ViewModel {

    public static final String URL = "gold/rating";

    private final GoldFeedbackConfig config;
    private boolean loading;
    private boolean loadFailed;
    private boolean rated;
    private String message;

    public GoldRatingViewModel(GoldFeedbackConfig config) {
        this.config = config;
    }

    public GoldFeedbackConfig getConfig() {
        return config;
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isLoadFailed() {
        return loadFailed;
    }

    public boolean isRated() {
        return rated;
    }

    public String getMessage() {
        return message;
    }

    /** Sends [rating] stars; without a star (or while sending) nothing is sent and false is returned. */
    public boolean submit(int rating) {
        if (rating < 1 || loading) {
            return false;
        }
        loading = true;
        loadFailed = false;
        notifyChange();
        ApiCallActionData data = new ApiCallActionData();
        data.setUrl(URL);
        data.setPostParams("id=" + config.getId() + "&source=" + config.getSource() + "&rating=" + rating);
        ClickActionApiOnTapExecutionHelper.executeApiCall(null, data, new NetworkCallback<Object>() {
            @Override
            public void onSuccess(Object response) {
                JsonObject body = ((JsonElement) response).getAsJsonObject();
                rated = "success".equals(body.get("status").getAsString());
                message = body.has("message") ? body.get("message").getAsString() : null;
                loading = false;
                notifyChange();
            }

            @Override
            public void onFailure(Throwable t) {
                loadFailed = true;
                loading = false;
                notifyChange();
            }
        });
        return true;
    }
}
