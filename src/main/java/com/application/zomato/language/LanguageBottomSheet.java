package com.application.zomato.language;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.application.zomato.utils.LocaleUtils;
import com.zomato.commons.helpers.BasePreferencesManager;

/**
 * Lists the languages of its data under its title; tapping one makes it the app's language
 * (preference "app_language", applied as the language screen applies it), closes the sheet and
 * draws the screen again in it.
 */
public class LanguageBottomSheet extends BottomSheetDialogFragment {

    /**
     * Entry point on the application component through which the sheet reads the locale.
     */
    public interface LanguageBottomSheetLocale {
    }

    public static final class LanguageBottomSheetArgs {
        private LanguageBottomSheetArgs() {
        }

        /** A sheet for [data]; [fromApp] and [sheetId] go with it as arguments. */
        public static LanguageBottomSheet newInstance(LanguageBottomSheetData data, boolean fromApp, Long sheetId) {
            Bundle args = new Bundle();
            args.putSerializable("data", data);
            args.putBoolean("from_app", fromApp);
            if (sheetId != null) {
                args.putLong("sheet_id", sheetId);
            }
            LanguageBottomSheet sheet = new LanguageBottomSheet();
            sheet.setArguments(args);
            return sheet;
        }
    }

    public static LanguageBottomSheet newInstance(LanguageBottomSheetData data, boolean fromApp, Long sheetId) {
        return LanguageBottomSheetArgs.newInstance(data, fromApp, sheetId);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LanguageBottomSheetData data = (LanguageBottomSheetData) requireArguments().getSerializable("data");
        LinearLayout list = new LinearLayout(requireContext());
        list.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(requireContext());
        title.setText(data == null ? null : data.getTitle());
        list.addView(title);
        String current = BasePreferencesManager.getString("app_language", "");
        if (data != null && data.getLanguages() != null) {
            for (LanguageBottomSheetData.Language language : data.getLanguages()) {
                TextView row = new TextView(requireContext());
                row.setText(language.getName());
                row.setSelected(language.getCode() != null && language.getCode().equals(current));
                row.setOnClickListener(v -> {
                    android.app.Activity activity = requireActivity();
                    LocaleUtils.saveLocale(activity, language.getCode());
                    dismiss();
                    // The screen is drawn again in the chosen language.
                    activity.recreate();
                });
                list.addView(row);
            }
        }
        return list;
    }
}
