package com.application.zomato.language.sideProfile;

import com.application.zomato.language.LanguageManager;
import com.application.zomato.language.LanguageTracker;

public class ChooseLanguageActivity extends ChooseLanguageBaseActivity {

    public LanguageManager languageManager;

    public LanguageTracker languageTracker;

    /** Where the screen was opened from (its "source" extra). */
    public String getSource() {
        return getIntent() != null ? getIntent().getStringExtra("source") : null;
    }
}
