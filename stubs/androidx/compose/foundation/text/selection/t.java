// Stands in for the shrunk name (t.k) of viewbinding's ViewBindings.findChildViewById: the view under root with that id, or null;
// and for the shrunk holder (t.n) of the app's network settings.
package androidx.compose.foundation.text.selection;

import android.view.View;
import androidx.viewbinding.ViewBindings;

public final class t {
    private t() {
    }

    public static View k(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    private static final com.application.zomato.network.NetworkPreferences networkPreferences =
            new com.application.zomato.network.NetworkPreferences();

    /** The app's network settings. */
    public static Object n() {
        return networkPreferences;
    }
}
