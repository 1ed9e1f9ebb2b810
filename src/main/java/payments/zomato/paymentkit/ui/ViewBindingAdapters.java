package payments.zomato.paymentkit.ui;

import android.text.TextUtils;
import android.widget.TextView;

/** Binding adapters of the payment kit's layouts. */
public final class ViewBindingAdapters {

    private ViewBindingAdapters() {
    }

    /** Shows the text, or the fallback when the text is empty. */
    public static void bindText(TextView view, String text, String fallback) {
        view.setText(TextUtils.isEmpty(text) ? fallback : text);
    }
}
