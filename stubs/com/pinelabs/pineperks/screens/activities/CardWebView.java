// Stands in for the card SDK's card web screen, which no registry serves: a click closes it with no card issued.
package com.pinelabs.pineperks.screens.activities;

import android.app.Activity;
import android.view.View;

public class CardWebView extends Activity {

    public static void handleClick(CardWebView screen, View clicked) {
        screen.setResult(RESULT_CANCELED);
        screen.finish();
    }
}
