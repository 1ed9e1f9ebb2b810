// Stands in for the shrunk helper (e0.e) that creates a notification channel.
package androidx.appcompat.widget;

import android.app.NotificationChannel;

public final class e0 {
    private e0() {
    }

    public static NotificationChannel e(String id, CharSequence name, int importance) {
        return new NotificationChannel(id, name, importance);
    }
}
