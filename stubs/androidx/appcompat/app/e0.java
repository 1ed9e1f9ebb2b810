// Stands in for shrunk helpers (e0): j interpolates linearly, (to - from) * fraction + base; n makes a solid drawable of a shape and colour.
package androidx.appcompat.app;

import android.graphics.drawable.GradientDrawable;

public final class e0 {
    private e0() {
    }

    public static double j(double to, double from, double fraction, double base) {
        return (to - from) * fraction + base;
    }

    public static GradientDrawable n(int shape, int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(shape);
        drawable.setColor(color);
        return drawable;
    }
}
