// Stands in for the card SDK's CardNumberTextView helper, which no registry serves: shows the given card number in the text view.
package com.pinelabs.pineperks.screens.components;

import android.widget.TextView;

public final class CardNumberTextView {
    private CardNumberTextView() {
    }

    public static void a(TextView view, String text) {
        view.setText(text);
    }
}
