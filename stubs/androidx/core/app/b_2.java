// Stands in for a shrunk AndroidX core helper that the search page calls as b_2.a(activity).b()
// before it opens auto-suggestion with no text: it takes the soft keyboard down from the page.
package androidx.core.app;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class b_2 {

    private final Activity activity;

    private b_2(Activity activity) {
        this.activity = activity;
    }

    /** The helper for [activity]. */
    public static b_2 a(Activity activity) {
        return new b_2(activity);
    }

    /** Hides the soft keyboard from the activity's focused view (its window, when nothing has focus). */
    public void b() {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) return;
        View focus = activity.getCurrentFocus();
        View target = focus != null ? focus : activity.getWindow().getDecorView();
        imm.hideSoftInputFromWindow(target.getWindowToken(), 0);
    }
}
