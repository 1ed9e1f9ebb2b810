// Stands in for the card SDK's CardCvvTextView helper, which no registry serves: shows the given value in the text view.
package com.pinelabs.pineperks.screens.components;

import android.widget.TextView;

public final class CardCvvTextView {
    private CardCvvTextView() {
    }

    public static void a(TextView view, String text) {
        view.setText(text);
    }
}
