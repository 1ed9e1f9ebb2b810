package com.zomato.ui.android.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status-bar icon style and colour. A "light status bar" is a light bar with dark icons; the
 * setStatusBarLight/Dark pair names the icons' (text's) shade instead.
 */
public class StatusBarUtils {

    private StatusBarUtils() {
    }

    private static void setLightFlag(Activity activity, boolean darkIcons) {
        if (activity == null) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (darkIcons) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    public static void setLightStatusBar(Activity activity) {
        setLightFlag(activity, true);
    }

    public static void clearLightStatusBar(Activity activity) {
        setLightFlag(activity, false);
    }

    public static void applyLightStatusBar(Activity activity) {
        setLightFlag(activity, true);
    }

    public static void applyDarkStatusBar(Activity activity) {
        setLightFlag(activity, false);
    }

    /** Light (white) icons and text. */
    public static void setStatusBarLight(Activity activity) {
        setLightFlag(activity, false);
    }

    /** Dark icons and text. */
    public static void setStatusBarDark(Activity activity) {
        setLightFlag(activity, true);
    }

    /** Dark icons on a light status-bar colour, light icons on a dark one. */
    public static void updateStatusBarIcons(Activity activity) {
        if (activity == null) {
            return;
        }
        int color = activity.getWindow().getStatusBarColor();
        setLightFlag(activity, ViewUtils.getContrastingColor(color) == Color.BLACK);
    }

    public static void setStatusBarColor(Activity activity, int colorRes) {
        ViewUtils.setStatusBarColor(activity, colorRes);
    }

    /** Dims what lies behind the activity's window. */
    public static void enableDim(Activity activity) {
        if (activity != null) {
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }

    public static void disableDim(Activity activity) {
        if (activity != null) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }
}
