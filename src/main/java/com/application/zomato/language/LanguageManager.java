package com.application.zomato.language;

import android.content.Context;

/**
 * The app's language settings, one for the application.
 */
public class LanguageManager {

    public final Context context;

    public LanguageManager(Context context) {
        this.context = context;
    }
}
