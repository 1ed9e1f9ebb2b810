package com.zomato.restaurantkit.newRestaurant.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.ui.android.snippets.feed.FeedHeaderSnippet;

/**
 * One card of a restaurant's feed (an event, a promo, a special menu): its header, whether it
 * shows a share button, and the separator drawn under it.
 */
public class FeedItemData extends FeedRecyclerViewData {

    public FeedHeaderSnippet.Data feedHeaderSnippetData;

    @SerializedName("show_share_button")
    @Expose
    private boolean showShareButton;

    @SerializedName("bottom_separator_type")
    @Expose
    private int bottomSeperatorType;

    @SerializedName("show_bottom_separator")
    @Expose
    private boolean showBottomSeparator;

    public boolean showShareButton() {
        return showShareButton;
    }

    public int getBottomSeperatorType() {
        return bottomSeperatorType;
    }

    public boolean isShowBottomSeparator() {
        return showBottomSeparator;
    }
}
