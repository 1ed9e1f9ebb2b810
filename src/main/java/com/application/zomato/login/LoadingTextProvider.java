package com.application.zomato.login;

import androidx.annotation.NonNull;

import com.application.zomato.data.DietaryPreferenceData;
import com.library.zomato.ordering.preferences.domain.UserPreferenceSaveHelper;
import com.zomato.android.zcommons.utils.LoaderEvent;
import com.zomato.android.zcommons.utils.ZCommonsEvents;
import com.zomato.commons.events.CommonsEvent;
import com.zomato.commons.events.EventBus;

import java.util.Random;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Save callback for user preferences. While saving, it posts one randomly chosen loading message
 * from the dietary preference data to the event bus, followed by a loader event. Completion and
 * error are ignored.
 */
public final class LoadingTextProvider implements UserPreferenceSaveHelper.SaveCallback {
    public final DietaryPreferenceData preferenceData;

    public LoadingTextProvider(DietaryPreferenceData dietaryPreferenceData) {
        this.preferenceData = dietaryPreferenceData;
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final Object onSaving(@NonNull Continuation<? super Unit> continuation) {
        DietaryPreferenceData dietaryPreferenceData = this.preferenceData;
        // With no loading texts, nothing is posted and the loader keeps whatever message it had.
        if (dietaryPreferenceData.getLoadingText() != null && !dietaryPreferenceData.getLoadingText().isEmpty()) {
            int size = dietaryPreferenceData.getLoadingText().size();
            // Random.nextInt(size) returns a value from 0 to size-1, so each loading text can be
            // picked.
            int nextInt = new Random().nextInt(size);
            if (nextInt >= 0 && nextInt < size) {
                // The message event is posted before the loader event, so subscribers can have the
                // text before the loader shows.
                EventBus.INSTANCE.post(new CommonsEvent(ZCommonsEvents.INSTANCE, dietaryPreferenceData.getLoadingText().get(nextInt).getText()));
                EventBus.INSTANCE.post(new CommonsEvent(LoaderEvent.INSTANCE, null));
            }
        }
        // Returns null without suspending, so the save goes on at once.
        return null;
    }

    @Override
    public final void onError() {
    }
}
