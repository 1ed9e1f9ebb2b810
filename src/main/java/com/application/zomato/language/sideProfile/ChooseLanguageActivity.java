package com.application.zomato.language.sideProfile;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.application.zomato.R;
import com.application.zomato.faq.views.MultiClickListener;
import com.application.zomato.language.DispatchingClickListener;
import com.application.zomato.language.LanguageBottomSheetData;
import com.application.zomato.login.LanguageRepository;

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
        // The languages the server offers, the picked one kept as selectedLanguage; apply saves it, done leaves.
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        RadioGroup group = new RadioGroup(this);
        content.addView(group);
        Button apply = new Button(this);
        apply.setText(R.string.apply);
        apply.setOnClickListener(new MultiClickListener(this, 2));
        content.addView(apply);
        Button done = new Button(this);
        done.setText(R.string.done);
        done.setOnClickListener(new DispatchingClickListener(this, 1));
        content.addView(done);
        setContentView(content);
        LanguageRepository.languages.observe(this, languages -> {
            group.removeAllViews();
            for (LanguageBottomSheetData.Language language : languages) {
                RadioButton row = new RadioButton(this);
                row.setText(language.getName());
                row.setOnClickListener(v -> selectedLanguage = language.getCode());
                group.addView(row);
                row.setChecked(language.getCode() != null && language.getCode().equals(selectedLanguage));
            }
        });
        if (LanguageRepository.languages.getValue() == null) LanguageRepository.fetchLanguages();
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
