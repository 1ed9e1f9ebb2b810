// Stand-in for Hilt's shrunk ActivityRetainedComponentManager; a_2 is its builder entry point on the
// application component, joined to the real entry point that Hilt's activity managers ask for.
package dagger.hilt.android.internal.managers;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;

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
                    return (ActivityRetainedComponent) c();
                }
            };
        }
    }
}
