/*
 * A serializable value holding a page header's title, subtitle, image url, subtitle colour and
 * side padding. Title and subtitle can be changed after construction, while the image url, colour
 * and padding have getters only.
 */
package com.zomato.ui.android.nitro.pageheader;

import java.io.Serializable;

/**
 * A page header row: title, subtitle, image and the subtitle's colour.
 */
public class PageHeaderItem implements Serializable {

    /** Secondary text on a light theme: black at 54 percent. */
    private static final int DEFAULT_SUBTITLE_COLOR = 0x8A000000;

    private String pageTitle;
    private String pageSubtitle;
    /**
     * No constructor or setter here assigns this, so it stays null after each of the three
     * constructors.
     */
    private String imageUrl;
    /**
     * A packed ARGB int with alpha 0x8A, which is 138 of 255, about 54 percent.
     */
    private int subtitleColor = DEFAULT_SUBTITLE_COLOR;
    /**
     * It defaults to 0, meaning no side padding.
     */
    private int sidePadding;

    public PageHeaderItem() {
    }

    public PageHeaderItem(String pageTitle) {
        this.pageTitle = pageTitle;
    }

    public PageHeaderItem(String pageTitle, String pageSubtitle) {
        this.pageTitle = pageTitle;
        this.pageSubtitle = pageSubtitle;
    }

    public String getPageTitle() {
        return pageTitle;
    }

    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }

    public String getPageSubtitle() {
        return pageSubtitle;
    }

    public void setPageSubtitle(String pageSubtitle) {
        this.pageSubtitle = pageSubtitle;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getSubtitleColor() {
        return subtitleColor;
    }

    public int getSidePadding() {
        return sidePadding;
    }
}
