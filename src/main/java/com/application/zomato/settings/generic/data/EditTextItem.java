package com.application.zomato.settings.generic.data;

/**
 * A settings row holding editable text; its watcher keeps {@link #text} in step with the field.
 */
public class EditTextItem {
    public CharSequence text;
}
