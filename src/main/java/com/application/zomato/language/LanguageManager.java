package com.application.zomato.language;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * The app's language settings, one for the application.
 */
public class LanguageManager {

    public final Context context;

    public LanguageManager(Context context) {
        this.context = context;
    }

    /**
     * Makes [locale] the one the app's strings are read in. Unless [force] is set, nothing changes
     * when the app already reads that locale.
     */
    @SuppressWarnings("deprecation")
    public void updateLocale(Locale locale, boolean force) {
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        if (!force && locale.equals(configuration.getLocales().get(0))) return;
        Locale.setDefault(locale);
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
