/*
 * Opens the language picker bottom sheet from the login screen, titled "change language" and
 * filled with the languages that LanguageRepository already holds.
 */
package com.application.zomato.login;

import android.view.View;

import com.application.zomato.R;
import com.application.zomato.language.LanguageBottomSheet;
import com.application.zomato.language.LanguageBottomSheetData;
import com.zomato.commons.helpers.ResourceUtils;
import com.zomato.zdatakit.utils.Utils;

import java.util.List;

public final class ChangeLanguageClickListener implements View.OnClickListener {
    public final ZomatoActivity activity;

    public ChangeLanguageClickListener(ZomatoActivity zomatoActivity) {
        this.activity = zomatoActivity;
    }

    @Override
    public final void onClick(View view) {
        LanguageBottomSheet languageBottomSheet;
        // Does nothing until the repository's live value is non-null, so a tap before the
        // languages have loaded is silently ignored.
        if (LanguageRepository.languages.getValue() != null) {
            ZomatoActivity zomatoActivity = this.activity;
            // Showing a fragment on a finishing or destroyed activity would fail, so the tap is
            // dropped in that case.
            if (Utils.isActivityInvalid(zomatoActivity)) {
                return;
            }
            LanguageBottomSheetData languageBottomSheetData = new LanguageBottomSheetData(ResourceUtils.getString(R.string.change_language), (List) LanguageRepository.languages.getValue());
            // The shared static sheet id goes to the sheet together with a false flag; what both
            // mean is handled inside LanguageBottomSheet.
            Long l = ZomatoActivity.languageSheetId;
            languageBottomSheet = LanguageBottomSheet.LanguageBottomSheetArgs.newInstance(languageBottomSheetData, false, l);
            languageBottomSheet.show(zomatoActivity.getSupportFragmentManager(), "LanguageBottomSheet");
        }
    }
}
