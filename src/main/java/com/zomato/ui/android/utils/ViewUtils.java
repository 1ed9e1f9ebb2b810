/*
 * Static helpers with no state that read screen metrics from the system resources, set a view's
 * height, style an activity window's status bar and keyboard, and build GradientDrawable
 * backgrounds. Many public methods forward to one implementation (setHeight to setViewHeight, the
 * stroked backgrounds to getRectangleDrawable), so changing the core method changes every caller
 * of its aliases. A null view or activity is mostly ignored rather than rejected.
 */
package com.zomato.ui.android.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.zomato.ui.atomiclib.data.ColorData;
import com.zomato.ui.atomiclib.utils.ViewUtils2;

/**
 * View helpers: screen sizes, view heights, status-bar colour and rounded backgrounds.
 */
public class ViewUtils {

    private ViewUtils() {
    }

    /**
     * Resources.getSystem() needs no context; the value comes from the system's display metrics,
     * not from a particular window's size.
     */
    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getDeviceHeight() {
        return getScreenHeight();
    }

    public static int getDeviceWidth() {
        return getScreenWidth();
    }

    /** The status bar's height from the system dimension, 0 where the system has none. */
    public static int getStatusBarHeight() {
        Resources resources = Resources.getSystem();
        // getIdentifier returns 0 when the platform defines no such dimension, which is what the
        // id > 0 check catches.
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    /**
     * Scales by the system density, not a view's context; at density 2.75, 16dp gives 44.0px, and
     * the float is not rounded.
     */
    public static float dpToPx(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    /** Sets the view's layout height in pixels; a view without layout params gets none. */
    public static void setViewHeight(View view, int height) {
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            return;
        }
        // Writing the height into the params object alone does not relayout the view;
        // setLayoutParams is what requests the new layout.
        params.height = height;
        view.setLayoutParams(params);
    }

    public static void setHeight(View view, int height) {
        setViewHeight(view, height);
    }

    public static View getRoot(ViewBinding binding) {
        return binding.getRoot();
    }

    /**
     * Callers pass either a colour resource (R.color.x) or a colour value. A value that names a
     * colour resource is read from the resources; any other value is the colour itself.
     */
    public static void setStatusBarColor(Activity activity, int colorOrRes) {
        // Window.setStatusBarColor exists only from Lollipop, so older devices return with no
        // change.
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        int color = colorOrRes;
        // The top byte and the next byte are tested to tell an id from a colour: 0x7f060012 passes
        // (top byte 0x7f, next byte 0x06) and is looked up, while an opaque colour such as
        // 0xFF2196F3 has top byte 0xFF and is used as it is.
        int pkg = colorOrRes >>> 24;
        if ((pkg == 0x7f || pkg == 0x01) && ((colorOrRes >>> 16) & 0xff) != 0) {
            try {
                // From Marshmallow the theme-aware getColor overload is used; the one-argument
                // form serves older versions.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    color = activity.getResources().getColor(colorOrRes, activity.getTheme());
                } else {
                    color = activity.getResources().getColor(colorOrRes);
                }
            } catch (Resources.NotFoundException e) {
                color = colorOrRes;
            }
        }
        Window window = activity.getWindow();
        // Without this flag the window does not draw the status-bar background, and the colour set
        // next would not show.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    public static void setTransparentStatusBar(Window window) {
        if (window == null) {
            return;
        }
        // A translucent status flag would override the colour set below, so it is cleared first.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /** Lays the content out behind the status bar. */
    public static void setFullScreenLayout(Window window) {
        View decor = window.getDecorView();
        // ORs into the current visibility instead of replacing it, so flags set elsewhere stay on.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    public static void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        View focus = activity.getCurrentFocus();
        // With nothing focused, the decor view's window token still names this window, so the
        // keyboard can be hidden.
        if (focus == null) {
            focus = activity.getWindow().getDecorView();
        }
        InputMethodManager imm =
                (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /** The colour the data names, or defaultColor when it names none or there is no context. */
    public static int resolveColor(Context context, ColorData colorData, int defaultColor) {
        // A null context skips the lookup; both that case and a null result from the helper end in
        // defaultColor.
        Integer color = context == null ? null : ViewUtils2.getColorFromData(context, colorData);
        return color != null ? color : defaultColor;
    }

    /** Black or white, whichever reads better on the given colour. */
    public static int getContrastingColor(int color) {
        // Weighted brightness from 0 to 1, alpha ignored: yellow (255,255,0) gives about 0.886 and
        // so black; pure red gives 0.299 and so white; grey 128 gives 0.502, just over 0.5, so
        // black.
        double luminance = (0.299 * Color.red(color) + 0.587 * Color.green(color)
                + 0.114 * Color.blue(color)) / 255;
        return luminance > 0.5 ? Color.BLACK : Color.WHITE;
    }

    public static GradientDrawable getRectangleDrawable(int color, int strokeColor, float radius,
                                                        int strokeWidth) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(color);
        drawable.setCornerRadius(radius);
        // strokeWidth is in pixels; the overloads in this class that take no width pass 1.
        drawable.setStroke(strokeWidth, strokeColor);
        return drawable;
    }

    public static void setRoundedBackground(float radius, int color, View view) {
        if (view != null) {
            // A new drawable on each call, so views styled by separate calls never share one
            // mutable background.
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(color);
            drawable.setCornerRadius(radius);
            view.setBackground(drawable);
        }
    }

    public static void setRoundedBackground(int radius, int color, View view) {
        // The int radius is widened to float; both overloads draw the same background.
        setRoundedBackground((float) radius, color, view);
    }

    /** Filled with color and outlined one pixel wide in strokeColor. */
    public static void setRoundedBackground(float radius, int color, int strokeColor, View view) {
        if (view != null) {
            // The stroke is one pixel whatever the display density, so the border looks thinner on
            // denser screens.
            view.setBackground(getRectangleDrawable(color, strokeColor, radius, 1));
        }
    }

    public static void setRoundedBackground(int radius, int color, int strokeColor, View view) {
        setRoundedBackground((float) radius, color, strokeColor, view);
    }

    /** A tag: rounded background with a border, and its text in textColor. */
    public static void setRoundedBackground(TextView view, int color, float radius, int textColor,
                                            int borderColor) {
        if (view != null) {
            setRoundedBackground(radius, color, borderColor, view);
            view.setTextColor(textColor);
        }
    }

    public static void setRoundedBackgroundWithStroke(float radius, int color, int strokeColor,
                                                      View view) {
        setRoundedBackground(radius, color, strokeColor, view);
    }

    /** Only the outline: transparent inside, a one-pixel stroke in strokeColor. */
    public static void setRoundedStrokeBackground(float radius, int color, int strokeColor,
                                                  View view) {
        if (view != null) {
            view.setBackground(getRectangleDrawable(Color.TRANSPARENT, strokeColor, radius, 1));
        }
    }

    public static void setBackgroundWithStroke(View view, int color, float radius, int strokeColor,
                                               int strokeWidth) {
        if (view != null) {
            view.setBackground(getRectangleDrawable(color, strokeColor, radius, strokeWidth));
        }
    }

    public static void setRoundedRectBackground(View view, int color, float radius, int strokeColor,
                                                int strokeWidth) {
        // Same arguments in the same order as setBackgroundWithStroke.
        setBackgroundWithStroke(view, color, radius, strokeColor, strokeWidth);
    }

    public static void setBackgroundWithCornerRadius(float radius, int color, View view) {
        setRoundedBackground(radius, color, view);
    }

    /** radii: eight values, a pair for each corner from top-left clockwise. */
    public static void setBackgroundWithCornerRadii(int color, View view, float[] radii) {
        if (view != null) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(color);
            // GradientDrawable reads the array as x and y radius pairs, so rounding only the top
            // corners by r takes r, r, r, r, 0, 0, 0, 0.
            drawable.setCornerRadii(radii);
            view.setBackground(drawable);
        }
    }
}
