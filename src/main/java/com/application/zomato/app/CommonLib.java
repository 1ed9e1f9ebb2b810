package com.application.zomato.app;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;

import com.application.zomato.login.ZomatoActivity;

public final class CommonLib {

    private CommonLib() {
    }

    /**
     * True when the running application is built debuggable.
     */
    public static boolean isDebugBuild() {
        return (ZomatoApp.instance.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * True once a login stored the user's id.
     */
    public static boolean isLoggedIn() {
        return com.zomato.ui.android.utils.CommonLib.isUserLoggedIn();
    }

    public static boolean isUserLoggedIn() {
        return isLoggedIn();
    }

    /**
     * Opens the login screen from [activity]; [source] tells it who asked, and [extras] come back
     * in its result. The flag is taken as callers pass it and not read.
     */
    public static void openLogin(boolean flag, Activity activity, String source, Bundle extras) {
        if (activity == null) {
            return;
        }
        Intent intent = ZomatoActivity.getLoginIntent(activity, source);
        if (extras != null) {
            intent.putExtras(extras);
        }
        activity.startActivity(intent);
    }
}
