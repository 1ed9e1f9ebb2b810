package com.zomato.ui.android.internal.listeners;

import android.content.DialogInterface;

/**
 * A dialog button listener that runs its Callback when the positive button is pressed.
 */
public class ConfirmationDialogListener implements DialogInterface.OnClickListener {

    public interface Callback {
        void onConfirmed();
    }

    private final Callback callback;

    public ConfirmationDialogListener(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE && callback != null) {
            callback.onConfirmed();
        }
    }
}
