// Stands in for the Amazon Pay SDK's charge screen, which no registry serves: no payment is made, so it closes at once as cancelled (unpaid).
// a holds the charge it was opened for (d its pay URL), Yd() the merchant's client id, de(..) reports an error as the screen's result.
package com.amazon.apay.hardened.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import com.amazon.apay.hardened.external.model.APayError;

public class APayBrowserActivity extends Activity {
    public static final String EXTRA_PAY_URL = "payUrl";
    public static final String EXTRA_MERCHANT_ID = "merchantId";
    public static final String EXTRA_ERROR_TYPE = "errorType";
    public static final String EXTRA_ERROR_MESSAGE = "errorMessage";

    /** The charge this screen was opened for. */
    public final Charge a = new Charge();

    public static class Charge {
        public String d;
    }

    public String Yd() {
        return getIntent() == null ? null : getIntent().getStringExtra(EXTRA_MERCHANT_ID);
    }

    public void de(APayError.ErrorType errorType, String code, String message, APayError error) {
        setResult(RESULT_CANCELED, new Intent().putExtra(EXTRA_ERROR_TYPE, errorType.name() + ":" + code).putExtra(EXTRA_ERROR_MESSAGE, message));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        a.d = getIntent() == null ? null : getIntent().getStringExtra(EXTRA_PAY_URL);
        setResult(RESULT_CANCELED);
        finish();
    }
}
