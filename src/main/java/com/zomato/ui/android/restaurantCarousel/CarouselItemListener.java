package com.zomato.ui.android.restaurantCarousel;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * The view model of a photo carousel: what its pager, arrows, counter, banner and texts show, and
 * the carousel's life-cycle notices.
 */
public interface CarouselItemListener {

    PagerAdapter getAdapter();

    /** The listener the carousel's pager reports page changes to. */
    ViewPager.OnPageChangeListener createViewHolderFactory();

    int getPosition();

    void setPosition(int position);

    int getIndex();

    int getTotalItems();

    int getWidth();

    void setWidth(int width);

    boolean isLoading();

    void setLoading(boolean loading);

    boolean isSingleItem();

    boolean isAutoPlayEnabled();

    boolean isSeeAllEnabled();

    void onCarouselShown();

    void onCarouselHidden();

    void onCarouselRecycled();

    float getAlpha();

    int getPadding();

    int getScrimColor();

    int getBackgroundColor();

    int getTitleColor();

    int getSubtitleColor();

    int getDefaultTextColor();

    Integer getIndicatorVisibility();

    int getContentVisibility();

    int getPrimaryTextVisibility();

    int getSecondaryTextVisibility();

    String getImageUrl();

    String getPlaceholderUrl();

    String getImage();

    String getBannerTitle();

    String getSubtitle();

    String getButtonText();

    String getBrandName();

    String getPrimaryText();

    String getSecondaryText();
}
