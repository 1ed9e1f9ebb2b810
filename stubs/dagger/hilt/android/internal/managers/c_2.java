// Stand-in for Hilt's shrunk ActivityRetainedComponentManager; a_2 is its builder entry point on the
// application component. Through it Hilt's ActivityComponentManager builds, for an @AndroidEntryPoint
// activity, the app's retained component and from that the activity's component.
package dagger.hilt.android.internal.managers;

import android.app.Activity;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.internal.GeneratedComponent;

public final class c_2 {
    private c_2() {
    }

    public interface a_2 extends ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint {
        /** A new activity-retained component. */
        Object c();

        @Override
        default ActivityRetainedComponentBuilder retainedComponentBuilder() {
            return new ActivityRetainedComponentBuilder() {
                @Override
                public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
                    return this;
                }

                @Override
                public ActivityRetainedComponent build() {
                    return new Retained((com.application.zomato.app.ActivityRetainedComponent) c());
                }
            };
        }
    }

    /** The app's retained component as Hilt's managers see it: the builder of its activities' components. */
    public static final class Retained implements ActivityRetainedComponent, GeneratedComponent,
            ActivityComponentManager.ActivityComponentBuilderEntryPoint,
            ActivityRetainedComponentManager.ActivityRetainedLifecycleEntryPoint {
        public final com.application.zomato.app.ActivityRetainedComponent component;
        private final RetainedLifecycleImpl lifecycle = new RetainedLifecycleImpl();

        Retained(com.application.zomato.app.ActivityRetainedComponent component) {
            this.component = component;
        }

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            return new ActivityComponentBuilder() {
                @Override
                public ActivityComponentBuilder activity(Activity activity) {
                    return this;
                }

                @Override
                public ActivityComponent build() {
                    return component.activityComponent();
                }
            };
        }

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return lifecycle;
        }
    }
}
