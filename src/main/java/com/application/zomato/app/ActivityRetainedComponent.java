package com.application.zomato.app;

/**
 * Lives as long as an activity's retained state; builds the component of each activity instance.
 */
public final class ActivityRetainedComponent {

    public final ApplicationComponent applicationComponent;

    public ActivityRetainedComponent(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
    }

    public final ActivityComponentImpl activityComponent() {
        return new ActivityComponentImpl(applicationComponent, this);
    }
}
