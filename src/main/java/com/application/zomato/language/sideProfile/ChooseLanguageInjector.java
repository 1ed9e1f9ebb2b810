/*
 * Contract the activity component implements to inject members into a ChooseLanguageActivity.
 */
package com.application.zomato.language.sideProfile;

public interface ChooseLanguageInjector {
    void inject(ChooseLanguageActivity chooseLanguageActivity);
}
