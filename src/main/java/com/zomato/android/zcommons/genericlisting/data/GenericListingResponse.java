package com.zomato.android.zcommons.genericlisting.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.ui.atomiclib.data.button.ButtonData;
import com.zomato.ui.lib.data.action.BlockerItemData;
import com.zomato.ui.lib.data.action.HeaderData;
import com.zomato.ui.lib.snippets.SnippetResponseData;

import java.io.Serializable;
import java.util.List;

/**
 * A generic listing page's answer: its header, its bottom button, the blockers shown over it, and
 * its data (snippets, a header of its own, pull-to-refresh and polling settings).
 */
public class GenericListingResponse implements Serializable {

    @Expose @SerializedName("header") private HeaderData headerTitle;
    @Expose @SerializedName("bottom_button") private ButtonData bottomButton;
    @Expose @SerializedName("blocker_items") private List<BlockerItemData> blockerItems;
    @Expose @SerializedName("response") private GenericListingResponseData genericListingResponseData;

    public HeaderData getHeaderTitle() { return headerTitle; }
    public ButtonData getBottomButton() { return bottomButton; }
    public List<BlockerItemData> getBlockerItems() { return blockerItems; }
    public GenericListingResponseData getGenericListingResponseData() { return genericListingResponseData; }

    /** The page's data: its snippets, and a header used when the answer has none at its top. */
    public static class GenericListingResponseData implements Serializable {
        @Expose @SerializedName("header") private HeaderData headerTitle;
        @Expose @SerializedName("results") private List<SnippetResponseData> results;
        @Expose @SerializedName("pull_to_refresh") private PullToRefreshModel pullToRefreshModel;
        @Expose @SerializedName("polling_data") private PollingData pollingData;

        public HeaderData getHeaderTitle() { return headerTitle; }
        public List<SnippetResponseData> getResults() { return results; }
        public PullToRefreshModel getPullToRefreshModel() { return pullToRefreshModel; }
        public PollingData getPollingData() { return pollingData; }
    }

    /** Whether the page reloads when pulled down. */
    public static class PullToRefreshModel implements Serializable {
        @Expose @SerializedName("is_enabled") private Boolean isEnabled;

        public boolean isEnabled() { return Boolean.TRUE.equals(isEnabled); }
    }

    /** How often (seconds) the page loads itself again; 0 or none for never. */
    public static class PollingData implements Serializable {
        @Expose @SerializedName("interval") private Integer interval;

        public int getInterval() { return interval != null ? interval : 0; }
    }
}
