/*
 * Serializable description of what a BaseNitroOverlay draws. The overlay reads overlayType to pick
 * its state, ncvType and noContentViewData for the no-content texts, and also shimmerLayoutID and
 * backgroundColor. Changing a field here redraws nothing. The overlay renders on setItem, or
 * through its own setOverlayType and setSizeType, which write here first.
 */
package com.zomato.android.zcommons.overlay;

import android.view.View;

import com.zomato.android.zcommons.nocontentview.NoContentViewData;

import java.io.Serializable;

/**
 * What a {@link BaseNitroOverlay} shows over a page: overlayType 0 nothing, 1 a no-content view
 * (ncvType 0 no internet, 1 error, -1 the custom noContentViewData), 2 a loader, 3 the shimmer
 * layout shimmerLayoutID.
 */
public class NitroOverlayData implements Serializable {

    private int overlayType;
    private int sizeType;
    /**
     * The default 0 gives the no-internet title. -1 uses noContentViewData, but only when that is
     * non-null; a null one falls back to "Something went wrong".
     */
    private int ncvType;
    private int progressBarType;
    /**
     * With overlayType 3, leaving this at 0 makes the overlay show the loader instead.
     */
    private int shimmerLayoutID;
    /**
     * 0 means "no colour", so the overlay keeps its current background; fully transparent
     * 0x00000000 cannot be applied through this field.
     */
    private int backgroundColor;
    private NoContentViewData noContentViewData;
    /**
     * Transient, so a serialized copy comes back without it, and retry then reaches only the
     * overlay's own OnRefreshListener.
     */
    private transient View.OnClickListener ncvRefreshClickListener;

    /** An overlay showing the loader, or nothing when {@code show} is false. */
    public static NitroOverlayData overlayLoader(boolean show) {
        NitroOverlayData data = new NitroOverlayData();
        data.setOverlayType(show ? 2 : 0);
        return data;
    }

    public int getOverlayType() {
        return overlayType;
    }

    public void setOverlayType(int overlayType) {
        this.overlayType = overlayType;
    }

    public int getSizeType() {
        return sizeType;
    }

    public void setSizeType(int sizeType) {
        this.sizeType = sizeType;
    }

    public int getNcvType() {
        return ncvType;
    }

    public void setNcvType(int ncvType) {
        this.ncvType = ncvType;
    }

    public int getProgressBarType() {
        return progressBarType;
    }

    public void setProgressBarType(int progressBarType) {
        this.progressBarType = progressBarType;
    }

    public int getShimmerLayoutID() {
        return shimmerLayoutID;
    }

    public void setShimmerLayoutID(int shimmerLayoutID) {
        this.shimmerLayoutID = shimmerLayoutID;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public NoContentViewData getNoContentViewData() {
        return noContentViewData;
    }

    public void setNoContentViewData(NoContentViewData noContentViewData) {
        this.noContentViewData = noContentViewData;
    }

    public View.OnClickListener getNcvRefreshClickListener() {
        return ncvRefreshClickListener;
    }

    public void setNcvRefreshClickListener(View.OnClickListener ncvRefreshClickListener) {
        this.ncvRefreshClickListener = ncvRefreshClickListener;
    }
}
