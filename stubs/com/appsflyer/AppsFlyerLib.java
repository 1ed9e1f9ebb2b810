// Stand-in for the AppsFlyer attribution SDK: keeps the customer id and the last deep link it is given; nothing is sent.
package com.appsflyer;

public class AppsFlyerLib {

    private static AppsFlyerLib instance;

    String customerUserId;

    java.net.URI attributedLink;

    public static synchronized AppsFlyerLib getInstance() {
        if (instance == null) {
            instance = new AppsFlyerLib();
        }
        return instance;
    }

    public void setCustomerUserId(String id) {
        customerUserId = id;
    }

    public void performOnAppAttribution(android.content.Context context, java.net.URI link) {
        attributedLink = link;
    }
}
