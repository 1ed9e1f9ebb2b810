/*
 * Hands out activity components tied to the application component this was made with. Both the
 * direct call and Hilt's builder path give a new ActivityComponentImpl that has that parent and
 * this retained component.
 */
package com.application.zomato.app;

import android.app.Activity;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

/**
 * Lives as long as an activity's retained state; builds the component of each activity instance,
 * also through Hilt's activity component builder.
 */
public final class ActivityRetainedComponent implements dagger.hilt.android.components.ActivityRetainedComponent,
        dagger.hilt.internal.a_2, ActivityComponentManager.ActivityComponentBuilderEntryPoint {

    public final ApplicationComponent applicationComponent;

    public ActivityRetainedComponent(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
    }

    /**
     * Nothing is cached: each call makes a new component, so two calls give two separate activity
     * scopes.
     */
    public final ActivityComponentImpl activityComponent() {
        return new ActivityComponentImpl(applicationComponent, this);
    }

    @Override
    public final ActivityComponentBuilder activityComponentBuilder() {
        return new ActivityComponentBuilder() {
            @Override
            public ActivityComponentBuilder activity(Activity activity) {
                // The activity passed in is not stored. The built component gets only its parent
                // components.
                return this;
            }

            @Override
            public ActivityComponent build() {
                return activityComponent();
            }
        };
    }
}
