/*
 * Keeps an EditTextItem in step with its text field: on each change it stores the new text in the
 * item as a SpannableString, then tells the listener, if there is one.
 */
package com.application.zomato.settings.generic.viewHolders;

import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;

import com.application.zomato.settings.generic.data.EditTextItem;
import com.application.zomato.settings.generic.interfaces.EditTextChangeListener;

public final class EditTextWatcher implements TextWatcher {

    public final EditTextItem item;
    public final EditTextChangeListener listener;

    public EditTextWatcher(EditTextItem item,EditTextChangeListener listener) {
        this.item = item;
        this.listener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String text = s.toString();
        // The item is updated before the listener runs, so the listener already finds the new text
        // on the item it is handed.
        item.text = new SpannableString(text == null ? "" : text);
        if(listener!=null) {
            listener.onTextEdited(item, s.toString());
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
