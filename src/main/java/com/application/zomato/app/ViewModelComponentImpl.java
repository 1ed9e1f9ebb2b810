package com.application.zomato.app;

/**
 * View-model component built by ViewModelComponentBuilder; it reads the providers of its parents.
 */
public final class ViewModelComponentImpl {

    public final ApplicationComponent applicationComponent;

    public final ActivityRetainedComponent activityRetainedComponent;

    public ViewModelComponentImpl(ApplicationComponent applicationComponent,
            ActivityRetainedComponent activityRetainedComponent) {
        this.applicationComponent = applicationComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }
}
