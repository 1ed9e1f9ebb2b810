// Stands in for the card SDK's CardIssueDateTextView helper, which no registry serves: shows the given value in the text view.
package com.pinelabs.pineperks.screens.components;

import android.widget.TextView;

public final class CardIssueDateTextView {
    private CardIssueDateTextView() {
    }

    public static void applyText(TextView view, String text) {
        view.setText(text);
    }
}
