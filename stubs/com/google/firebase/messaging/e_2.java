// Stands in for the shrunk helper (e_2.c) that returns the notification service of a context.
package com.google.firebase.messaging;

import android.content.Context;

public final class e_2 {
    private e_2() {
    }

    public static Object c(Context context) {
        return context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
