/*
 * Abstract activity-level component type that gathers the injector interfaces for the main,
 * language choice, app update dialog, address form and profile activities, plus interfaces from
 * Hilt's internal packages; ActivityComponentImpl extends it.
 */
package com.application.zomato.app;

import com.application.zomato.language.sideProfile.ChooseLanguageInjector;

public abstract class ZomatoApp_HiltComponents$ActivityC implements com.application.zomato.activities.ActivityInjector,
        ChooseLanguageInjector, com.zomato.appupdate.activities.AppUpdateDialogActivityInjector,
        com.zomato.library.locations.address.activity.AddressFormActivityInjector, com.zomato.profile.ProfileActivityInjector,
        dagger.hilt.android.internal.lifecycle.a_2.a_3, dagger.hilt.android.internal.managers.f_2.a_2,
        dagger.hilt.internal.a_2 {
}
