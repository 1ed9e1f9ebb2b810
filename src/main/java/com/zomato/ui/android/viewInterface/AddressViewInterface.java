/*
 * Contract between an address card and its hosting screen: the card reads padding, phone, address
 * and map values through the getters and forwards each tap or scroll to the matching callback,
 * leaving what happens to the implementer.
 */
package com.zomato.ui.android.viewInterface;

/** What a restaurant's address card shows, and the taps on its parts. */
public interface AddressViewInterface {
    int getTopPadding();

    boolean getHasPhone();

    String getAddress();

    String getMapImageUrl();

    boolean shouldShowMap();

    void onMapClicked();

    void onAddressClicked();

    void onSuggestEditClicked();

    void onTimingsClicked();

    void onReportErrorClicked();

    void onShareClicked();

    void onAddPhotosClicked();

    void onCopyAddressClicked();

    void onWebsiteClicked();

    void onDirectionsClicked();

    void onCallClicked();

    void onReviewsClicked();

    void onHighlightsClicked();

    void onScrollChanged(int oldScrollY, int newScrollY);

    void onMenuClicked();

    void onCuisineClicked();

    void onBookmarkClicked();
}
