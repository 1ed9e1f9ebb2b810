// Stand-in for a shrunk layout-inflation helper that the code shrinker merged into this package.
package android.support.v4.media;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class d_2 {

    private d_2() {
    }

    /** Inflates layoutRes with the context of parent into root. */
    public static View d(ViewGroup parent, int layoutRes, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutRes, root, attachToRoot);
    }

    /** a * b * c + d, as the spring scale listeners compute a scale from the spring's value. */
    public static float b(float a, float b, float c, float d) {
        return a * b * c + d;
    }
}
