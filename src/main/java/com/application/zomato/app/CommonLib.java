package com.application.zomato.app;

import android.content.pm.ApplicationInfo;

public final class CommonLib {

    private CommonLib() {
    }

    /**
     * True when the running application is built debuggable.
     */
    public static boolean isDebugBuild() {
        return (ZomatoApp.instance.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
