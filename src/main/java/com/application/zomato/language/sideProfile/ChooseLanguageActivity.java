package com.application.zomato.language.sideProfile;

import com.application.zomato.language.LanguageManager;
import com.application.zomato.language.LanguageTracker;

public class ChooseLanguageActivity extends ChooseLanguageBaseActivity {

    public LanguageManager languageManager;

    public LanguageTracker languageTracker;
}
