package com.zomato.android.locationkit.utils;

public class LocationUtils {

    private static LocationUtils instance;

    public static synchronized LocationUtils instance() {
        if (instance == null) {
            instance = new LocationUtils();
        }
        return instance;
    }
}
