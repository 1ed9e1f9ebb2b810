package com.application.zomato.language.sideProfile;

import android.os.Bundle;

import com.application.zomato.app.ZomatoApp;
import com.application.zomato.app.ZomatoFeatures;
import com.application.zomato.language.LanguageManager;
import com.application.zomato.language.LanguageTracker;
import com.application.zomato.utils.LocaleUtils;

public class ChooseLanguageActivity extends ChooseLanguageBaseActivity {

    public LanguageManager languageManager;

    public LanguageTracker languageTracker;

    /** The app's language when the screen opened, and the one picked on it (the same until a pick). */
    public String originalLanguage;
    public String selectedLanguage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        originalLanguage = LocaleUtils.getAppLanguage();
        if (selectedLanguage == null) selectedLanguage = originalLanguage;
    }

    /** The app's remote feature flags. */
    public ZomatoFeatures getZomatoFeatures() {
        return ((ZomatoApp) getApplication()).getZomatoFeatures();
    }

    /** What applies a picked language to the app's strings: the app's language settings. */
    public LanguageManager getVernacStringsRepo() {
        return languageManager;
    }

    /** Where the screen was opened from (its "source" extra). */
    public String getSource() {
        return getIntent() != null ? getIntent().getStringExtra("source") : null;
    }
}
