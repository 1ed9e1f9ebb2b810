/*
 * Collects a SavedStateHandle and a ViewModelLifecycle, then builds a ViewModelComponentImpl from
 * the application and activity-retained components. build checks both with Dagger's
 * builder-requirement check and fails if either is still null.
 */
package com.application.zomato.app;

import androidx.lifecycle.SavedStateHandle;

public final class ViewModelComponentBuilder implements dagger.hilt.android.internal.builders.a_2 {

    public final ApplicationComponent applicationComponent;

    public final ActivityRetainedComponent activityRetainedComponent;

    public SavedStateHandle savedStateHandle;

    /**
     * Has to be assigned through the public field, as build rejects it while it is null.
     */
    public dagger.hilt.android.ViewModelLifecycle lifecycle;

    public ViewModelComponentBuilder(ApplicationComponent applicationComponent, ActivityRetainedComponent activityRetainedComponent) {
        this.applicationComponent = applicationComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public final ViewModelComponentBuilder a(SavedStateHandle savedStateHandle) {
        // getClass throws NullPointerException for a null handle before anything is stored;
        // returning this lets the caller chain into build.
        savedStateHandle.getClass();
        this.savedStateHandle = savedStateHandle;
        return this;
    }

    public final ViewModelComponentImpl build() {
        dagger.internal.Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
        dagger.internal.Preconditions.checkBuilderRequirement(lifecycle, dagger.hilt.android.ViewModelLifecycle.class);
        return new ViewModelComponentImpl(applicationComponent, activityRetainedComponent);
    }
}
