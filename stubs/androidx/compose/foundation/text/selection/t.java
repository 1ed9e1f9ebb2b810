// Stands in for the shrunk name (t.k) of viewbinding's ViewBindings.findChildViewById: the view under root with that id, or null;
// and for the shrunk holder (t.n) of the app's network settings;
// and for the shrunk names (t.e, t.f, t.g) of the maps utility's spherical distance, heading and offset.
package androidx.compose.foundation.text.selection;

import android.view.View;
import androidx.viewbinding.ViewBindings;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.SphericalUtil;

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

    /** Metres between [from] and [to]. */
    public static double e(LatLng from, LatLng to) {
        return SphericalUtil.computeDistanceBetween(from, to);
    }

    /** The heading from [from] to [to], in degrees from north. */
    public static double f(LatLng from, LatLng to) {
        return SphericalUtil.computeHeading(from, to);
    }

    /** The point [distance] metres from [from] along [heading]. */
    public static LatLng g(LatLng from, double distance, double heading) {
        return SphericalUtil.computeOffset(from, distance, heading);
    }
}
