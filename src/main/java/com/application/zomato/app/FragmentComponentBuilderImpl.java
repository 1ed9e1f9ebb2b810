/*
 * Carries the three parent components a fragment component is built from: application,
 * activity-retained and activity, fixed at construction. It only stores them; no method here
 * builds anything.
 */
package com.application.zomato.app;

/**
 * Builder of fragment components, handed out by an activity component.
 */
public final class FragmentComponentBuilderImpl {

    public final ApplicationComponent applicationComponent;

    public final ActivityRetainedComponent activityRetainedComponent;

    public final ActivityComponentImpl activityComponent;

    public FragmentComponentBuilderImpl(ApplicationComponent applicationComponent,
            ActivityRetainedComponent activityRetainedComponent,
            ActivityComponentImpl activityComponent) {
        this.applicationComponent = applicationComponent;
        this.activityRetainedComponent = activityRetainedComponent;
        this.activityComponent = activityComponent;
    }
}
