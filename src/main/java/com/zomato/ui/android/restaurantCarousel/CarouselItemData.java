package com.zomato.ui.android.restaurantCarousel;

import com.zomato.ui.atomiclib.data.text.TextData;
import com.zomato.zdatakit.restaurantModals.FakeReviewsHeaderBanner;

import java.io.Serializable;
import java.util.List;

/**
 * What one photo carousel binds: its pages, counts, the restaurant it belongs to, the page shown
 * first, the see-all rule, an optional banner and its texts.
 */
public class CarouselItemData implements Serializable {
    public List<CarouselViewEntity> entities;
    /** Total pages, which may be more than the entities loaded so far. */
    public int itemCount;
    public int totalItems;
    public int position;
    public int resId;
    public String source;
    public boolean showAllItems;
    public boolean seeAllLimited;
    public boolean showIndicator;
    public String imageUrl;
    public String fallbackImageUrl;
    public BrandDataHolder brandData;
    public FakeReviewsHeaderBanner banner;
    public TextData primaryTextData;
    public TextData secondaryTextData;
    public Object styleData;
    public Object layoutData;
    public Object trackingData;
    public Object playbackConfig;
}
