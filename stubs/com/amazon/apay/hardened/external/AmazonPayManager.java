// Stands in for the Amazon Pay SDK, which no registry serves: the charge screen it opens answers unpaid.
package com.amazon.apay.hardened.external;

import android.content.Intent;
import androidx.browser.customtabs.CustomTabsIntent;
import com.amazon.apay.hardened.activity.APayBrowserActivity;
import com.amazon.apay.hardened.external.model.APayRequestContext;

public final class AmazonPayManager {
    /** The custom tab a charge opens in; none is set here. */
    public static CustomTabsIntent customTabsIntent;

    private AmazonPayManager() {
    }

    public static Intent getChargeIntent(APayRequestContext context, String payUrl) {
        return new Intent(context.getActivity(), APayBrowserActivity.class)
                .putExtra(APayBrowserActivity.EXTRA_PAY_URL, payUrl)
                .putExtra(APayBrowserActivity.EXTRA_MERCHANT_ID, context.getMerchantId());
    }
}
