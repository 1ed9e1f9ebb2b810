// Stands in for the Amazon Pay SDK's charge screen, which no registry serves: no payment is made, so it closes at once as cancelled (unpaid).
package com.amazon.apay.hardened.activity;

import android.app.Activity;
import android.os.Bundle;

public class APayBrowserActivity extends Activity {
    public static final String EXTRA_PAY_URL = "payUrl";
    public static final String EXTRA_MERCHANT_ID = "merchantId";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
