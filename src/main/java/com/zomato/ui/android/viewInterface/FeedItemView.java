package com.zomato.ui.android.viewInterface;

/**
 * What a feed card row shows besides its header: its type, title and timing, and its bottom
 * separator and divider.
 */
public interface FeedItemView {

    String getItemType();

    String getTitle();

    String getTimingText();

    boolean isHeaderVisible();

    boolean shouldShowBottomDivider();

    int getBottomSeparatorType();

    int getBottomSeparatorVisibility();
}
