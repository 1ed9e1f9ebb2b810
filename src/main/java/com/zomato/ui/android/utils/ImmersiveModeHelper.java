/*
 * Switches an activity's decor view between immersive full screen and normal by OR-ing in, or
 * masking out, one fixed set of system-UI flags, so other flags already on the view survive both
 * calls.
 */
package com.zomato.ui.android.utils;

import android.app.Activity;
import android.view.View;

/**
 * Hides and restores the system bars. Swiping from an edge shows them for a while.
 */
public class ImmersiveModeHelper {

    /**
     * The layout flags keep content laid out behind the bars, so hiding or showing them does not
     * resize it.
     */
    private static final int FULL_SCREEN_FLAGS = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;

    private ImmersiveModeHelper() {
    }

    public static void enterFullScreen(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | FULL_SCREEN_FLAGS);
    }

    public static void exitFullScreen(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // Clears every flag that enterFullScreen sets, layout ones included, so the content moves
        // back out from behind the bars.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~FULL_SCREEN_FLAGS);
    }
}
