// Stands in for an AppsFlyer SDK internal under its shrunk name (AFf1hSDK); no analytics run here, so its step does nothing.
package com.appsflyer.internal;

public class AFf1hSDK {
    public static void a(AFf1hSDK sdk) {
    }
}
