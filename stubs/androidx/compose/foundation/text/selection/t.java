// Stands in for the shrunk holder (t.n) of the app's network settings.
package androidx.compose.foundation.text.selection;

public final class t {
    private t() {
    }

    private static final com.application.zomato.network.NetworkPreferences networkPreferences =
            new com.application.zomato.network.NetworkPreferences();

    /** The app's network settings. */
    public static Object n() {
        return networkPreferences;
    }
}
