/*
 * Builds a vertical layout holding one full-width edit text, created in the constructor and
 * exposed through a final view holder. The text, watcher and disable methods all act on that
 * single edit text.
 */
package com.zomato.ui.android.nitro.editText;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

/** A labelled text field: its edit text is reached through the view holder; disable greys it out. */
public class ZEditTextFinal extends LinearLayout {

    public static class ViewHolder {
        public final EditText editText;

        ViewHolder(EditText editText) {
            this.editText = editText;
        }
    }

    public final ViewHolder viewHolder;

    public ZEditTextFinal(Context context) {
        this(context, null);
    }

    public ZEditTextFinal(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        EditText editText = new EditText(context);
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // The holder is made after the edit text is added, so viewHolder.editText is the very view
        // laid out in this container.
        viewHolder = new ViewHolder(editText);
    }

    /**
     * addTextChangedListener adds rather than replaces, so each call stacks another watcher on the
     * field.
     */
    public void setTextWatcher(TextWatcher watcher) {
        viewHolder.editText.addTextChangedListener(watcher);
    }

    public void setText(String text) {
        viewHolder.editText.setText(text);
    }

    public String getText() {
        return viewHolder.editText.getText().toString();
    }

    /**
     * Both the inner field and this container are disabled.
     */
    public void disable() {
        viewHolder.editText.setEnabled(false);
        setEnabled(false);
    }
}
