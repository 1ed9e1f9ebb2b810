package com.zomato.ui.android.overlay;

import android.content.Context;
import android.util.AttributeSet;

import com.zomato.android.zcommons.overlay.BaseNitroOverlay;
import com.zomato.android.zcommons.overlay.NitroOverlayData;

/**
 * The kit's full-screen overlay (loader, shimmer, no-content and error states) that layouts and
 * screens place over their content; its states come from NitroOverlayData.
 */
public class NitroOverlay<T extends NitroOverlayData> extends BaseNitroOverlay<T> {

    public NitroOverlay(Context context) {
        super(context);
    }

    public NitroOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NitroOverlay(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
