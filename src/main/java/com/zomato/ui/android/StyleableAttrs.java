package com.zomato.ui.android;

import com.application.zomato.R;

/**
 * Styled attribute sets of this kit's views.
 */
public final class StyleableAttrs {

    private StyleableAttrs() {
    }

    /** 0 address, 1 name, 2 photos, 3 rating, 4 reviews, 5 snippet type. */
    public static final int[] NITRO_RESTAURANT_SNIPPET = R.styleable.NitroRestaurantSnippet;
}
