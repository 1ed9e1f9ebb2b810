/*
 * Abstract application-level component type that combines the app injector with entry points for
 * the app blocker repository, the language bottom sheet locale and app update, plus interfaces
 * from Hilt's internal packages.
 */
package com.application.zomato.app;

import com.application.zomato.appblocker.AppBlockerRepo;
import com.application.zomato.language.LanguageBottomSheet;

public abstract class ZomatoApp_HiltComponents$SingletonC implements
        ZomatoAppInjector, AppBlockerRepo.EntryPoint,
        LanguageBottomSheet.LanguageBottomSheetLocale, com.zomato.appupdate.di.AppUpdateEntryPoint,
        dagger.hilt.android.flags.a_2.a_3, dagger.hilt.android.internal.managers.c_2.a_2,
        dagger.hilt.internal.a_2 {
}
