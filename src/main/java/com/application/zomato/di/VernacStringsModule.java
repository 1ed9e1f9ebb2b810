/*
 * Creates a new language manager for the given context and a new language tracker on every call;
 * nothing is cached here.
 */
package com.application.zomato.di;

import android.content.Context;

import com.application.zomato.language.LanguageManager;
import com.application.zomato.language.LanguageTracker;

public final class VernacStringsModule {

    public LanguageManager provideLanguageManager(Context context) {
        return new LanguageManager(context);
    }

    public LanguageTracker provideLanguageTracker() {
        return new LanguageTracker();
    }
}
