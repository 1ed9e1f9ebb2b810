// Stands in for the card SDK's minimum-KYC web screen, which no registry serves: a click closes it unverified.
package com.pinelabs.pineperks.screens.activities;

import android.app.Activity;
import android.view.View;

public class MinKYCWebView extends Activity {

    public static void onViewClicked(MinKYCWebView screen, View clicked) {
        screen.setResult(RESULT_CANCELED);
        screen.finish();
    }
}
