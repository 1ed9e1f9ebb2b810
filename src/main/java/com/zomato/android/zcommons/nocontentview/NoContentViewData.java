/*
 * Serializable holder of a no-content view's texts, image and type codes, with plain setters that
 * check nothing. BaseNitroOverlay reads the type, title, subtitle, description and refresh text
 * when it draws its no-content state.
 */
package com.zomato.android.zcommons.nocontentview;

import com.zomato.commons.helpers.ResourceUtils;

import java.io.Serializable;

/** Texts and image of a no-content view (see NoContentViewType for the type values). */
public class NoContentViewData implements Serializable {

    /**
     * Left at 0, this makes the overlay show the "No internet connection" title, unless the
     * overlay data's ncvType is -1.
     */
    private int type;
    private int viewType;
    private int ncvType;
    private int image;
    private String title;
    private String subtitle;
    /**
     * The overlay's custom view shows this only when subtitle is null.
     */
    private String description;
    /**
     * Label for the overlay's retry button; null or empty shows "Retry".
     */
    private String refreshText;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public int getNcvType() {
        return ncvType;
    }

    public void setNcvType(int ncvType) {
        this.ncvType = ncvType;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The resource is turned into text at call time, and only that string is kept and serialized.
     */
    public void setTitle(int titleRes) {
        this.title = ResourceUtils.getString(titleRes);
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getRefreshText() {
        return refreshText;
    }

    public void setRefreshText(String refreshText) {
        this.refreshText = refreshText;
    }
}
