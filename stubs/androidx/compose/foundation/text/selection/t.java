// Stands in for the shrunk name (t.k) of viewbinding's ViewBindings.findChildViewById: the view under root with that id, or null.
package androidx.compose.foundation.text.selection;

import android.view.View;
import androidx.viewbinding.ViewBindings;

public final class t {
    private t() {
    }

    public static View k(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
