// Stands in for the Amazon Pay SDK's request context, which no registry serves.
package com.amazon.apay.hardened.external.model;

import android.app.Activity;
import androidx.browser.customtabs.CustomTabsIntent;

/**
 * Holds the activity, merchant id and custom tab that create is given; no getter returns the tab.
 */
public final class APayRequestContext {
    private final Activity activity;
    private final String merchantId;
    private final CustomTabsIntent customTabsIntent;

    private APayRequestContext(Activity activity, String merchantId, CustomTabsIntent customTabsIntent) {
        this.activity = activity;
        this.merchantId = merchantId;
        this.customTabsIntent = customTabsIntent;
    }

    public static APayRequestContext create(Activity activity, String merchantId, CustomTabsIntent customTabsIntent) {
        return new APayRequestContext(activity, merchantId, customTabsIntent);
    }

    public Activity getActivity() {
        return activity;
    }

    public String getMerchantId() {
        return merchantId;
    }
}
