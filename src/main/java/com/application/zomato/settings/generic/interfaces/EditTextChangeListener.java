/*
 * Callback a settings row uses to report edited text, passing its item and the new value.
 */
package com.application.zomato.settings.generic.interfaces;

import com.application.zomato.settings.generic.data.EditTextItem;

public interface EditTextChangeListener extends SettingsItemListener {

    void onTextEdited(EditTextItem editTextItem,String value);

}
