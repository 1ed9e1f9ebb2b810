package com.application.zomato.language;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class LanguageBottomSheet extends BottomSheetDialogFragment {

    /**
     * Entry point on the application component through which the sheet reads the locale.
     */
    public interface LanguageBottomSheetLocale {
    }
}
