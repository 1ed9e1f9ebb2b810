/*
 * Runs member injection for a ChooseLanguageBaseActivity when its context becomes available, at
 * most once per activity instance.
 */
package com.application.zomato.language.sideProfile;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ContextAvailableListener implements OnContextAvailableListener {
    public final ChooseLanguageBaseActivity activity;

    public ContextAvailableListener(ChooseLanguageBaseActivity chooseLanguageBaseActivity) {
        this.activity = chooseLanguageBaseActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        ChooseLanguageBaseActivity chooseLanguageBaseActivity = this.activity;
        // The injected flag on the activity guards against a second injection if the context
        // becomes available again.
        if (chooseLanguageBaseActivity.injected) {
            return;
        }
        // Setting the flag before injecting keeps a re-entrant call from injecting twice; the cast
        // assumes the activity is really a ChooseLanguageActivity.
        chooseLanguageBaseActivity.injected = true;
        ((ChooseLanguageInjector) chooseLanguageBaseActivity.generatedComponent()).inject((ChooseLanguageActivity) chooseLanguageBaseActivity);
    }
}
