// Stand-in for Hilt's shrunk ApplicationContextModule: holds the application context.
package dagger.hilt.android.internal.modules;

import android.content.Context;

public final class a_2 {
    public final Context a;

    public a_2(Context context) {
        this.a = context;
    }
}
