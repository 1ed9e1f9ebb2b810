// Stands in for the shrunk TextViewCompat helper (j_2.b): uniform auto-size between min and max in the given unit, step 1.
package androidx.core.widget;

import android.widget.TextView;

public final class j_2 {
    private j_2() {
    }

    public static void b(TextView textView, int minTextSize, int maxTextSize, int unit) {
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(textView, minTextSize, maxTextSize, 1, unit);
    }
}
