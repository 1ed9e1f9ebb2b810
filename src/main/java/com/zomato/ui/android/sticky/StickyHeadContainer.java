package com.zomato.ui.android.sticky;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Holds the header that stays pinned above a list. The list's sticky decoration tells it which
 * header row is current and whether the header sticks; it passes both on to its DataCallback.
 */
public class StickyHeadContainer extends FrameLayout {

    /** Told when the pinned header starts or stops sticking, and which row it now shows. */
    public interface DataCallback {
        void onStickyStateChanged(boolean isSticky);

        void onDataChange(int position);
    }

    /** Told when the pinned header is hidden or shown, and which header id it now shows. */
    public interface StickyStateListener {
        void onStickyStateChanged(boolean hidden);

        void onStickyHeaderChanged(int headerId);
    }

    private DataCallback dataCallback;

    public StickyHeadContainer(Context context) {
        super(context);
    }

    public StickyHeadContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickyHeadContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDataCallback(DataCallback dataCallback) {
        this.dataCallback = dataCallback;
    }

    public DataCallback getDataCallback() {
        return dataCallback;
    }
}
