// Stands in for the shrunk name (v) of androidx.core's OneShotPreDrawListener: a runs the action once, before the view's next draw.
package androidx.core.view;

import android.view.View;

public final class v {
    private v() {
    }

    public static OneShotPreDrawListener a(View view, Runnable action) {
        return OneShotPreDrawListener.add(view, action);
    }
}
