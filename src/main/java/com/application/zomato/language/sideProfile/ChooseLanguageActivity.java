package com.application.zomato.language.sideProfile;

import androidx.appcompat.app.AppCompatActivity;

import com.application.zomato.language.LanguageManager;
import com.application.zomato.language.LanguageTracker;

public class ChooseLanguageActivity extends AppCompatActivity {

    public LanguageManager languageManager;

    public LanguageTracker languageTracker;
}
