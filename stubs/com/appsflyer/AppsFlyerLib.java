// Stand-in for the AppsFlyer attribution SDK: keeps the customer id it is given; nothing is sent.
package com.appsflyer;

public class AppsFlyerLib {

    private static AppsFlyerLib instance;

    String customerUserId;

    public static synchronized AppsFlyerLib getInstance() {
        if (instance == null) {
            instance = new AppsFlyerLib();
        }
        return instance;
    }

    public void setCustomerUserId(String id) {
        customerUserId = id;
    }
}
