// Stands in for an AppsFlyer SDK internal under its shrunk name (AFa1eSDK): attribution work that the merged code posts; no analytics run here, so each step does nothing.
package com.appsflyer.internal;

import android.content.Context;
import android.content.Intent;

public class AFa1eSDK {
    public static void a(AFa1eSDK sdk) {
    }

    public static void c(AFc1xSDK task) {
    }

    public static void d(AFa1eSDK sdk, Context context, Intent intent) {
    }

    public static void e(AFa1eSDK sdk) {
    }
}
