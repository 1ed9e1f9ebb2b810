// Stands in for an AppsFlyer SDK internal under its shrunk name (AFc1sSDK); no analytics run here, so each step does nothing.
package com.appsflyer.internal;

public class AFc1sSDK {
    public static void b(AFc1sSDK sdk) {
    }

    public static void c(AFc1sSDK sdk) {
    }

    public static void d(AFc1sSDK sdk, Throwable error, String message) {
    }
}
