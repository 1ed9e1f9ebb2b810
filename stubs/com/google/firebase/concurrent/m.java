// Stands in for the shrunk helper (m.b) that reads a dimension of a view's context in whole pixels; the middle argument is the shrinker's null-check message.
package com.google.firebase.concurrent;

import android.view.View;

public final class m {
    private m() {
    }

    public static int b(View view, String message, int dimenRes) {
        return view.getContext().getResources().getDimensionPixelSize(dimenRes);
    }
}
