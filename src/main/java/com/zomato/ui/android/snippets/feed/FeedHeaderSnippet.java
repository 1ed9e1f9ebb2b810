package com.zomato.ui.android.snippets.feed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The header of a feed card: the restaurant the card is about, with its wishlist toggle.
 */
public class FeedHeaderSnippet extends FrameLayout {

    /** The callbacks a feed card hands to its header. */
    public interface FeedHeaderListener {
    }

    /** Told when the header's wishlist toggle changes, with the header's restaurant. */
    public interface InteractionListener {
        void onWishlistClicked(Object restaurant, boolean selected);
    }

    /** What the header shows. */
    public static class Data {
        public Object restaurant;
    }

    /** The header's bound state: its data and who hears its wishlist toggle. */
    public static class ViewModel {
        public Data data;
        public InteractionListener listener;
    }

    public FeedHeaderSnippet(Context context) {
        super(context);
    }

    public FeedHeaderSnippet(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
