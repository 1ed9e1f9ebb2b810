package com.zomato.ui.android.buttonsNew;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckedTextView;

/**
 * A label that toggles its checked state on click. The listener may veto a toggle, and is told
 * of each change.
 */
public class ZCheckLabel extends AppCompatCheckedTextView {

    /** Decides whether a click may toggle the label, and hears each change. */
    public interface OnCheckChangeListener {
        boolean canToggle(ZCheckLabel view);

        void onChecked(ZCheckLabel view);

        void onUnchecked(ZCheckLabel view);
    }

    /** An item that a check label shows. */
    public interface CheckLabelItem {
        String getImageUrl();

        @NonNull
        CharSequence getTitle();

        @NonNull
        CharSequence getSubtitle();

        boolean isChecked();

        void setChecked(boolean checked);

        boolean isLocked();
    }

    private OnCheckChangeListener onCheckChangeListener;

    public ZCheckLabel(Context context) {
        this(context, null);
    }

    public ZCheckLabel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            if (onCheckChangeListener == null || onCheckChangeListener.canToggle(this)) {
                toggle();
                if (onCheckChangeListener != null) {
                    if (isChecked()) {
                        onCheckChangeListener.onChecked(this);
                    } else {
                        onCheckChangeListener.onUnchecked(this);
                    }
                }
            }
        });
    }

    public void setOnCheckChangeListener(OnCheckChangeListener listener) {
        this.onCheckChangeListener = listener;
    }
}
